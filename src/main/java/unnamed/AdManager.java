package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationView;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.errors.FileException;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The scoped-storage (Android 10+) helper. Documents are picked with the Storage Access
 * Framework and copied into app storage (getCopiedFilesPath); the copies are the app documents
 * the matching-files screen lists. Also answers the type, MIME and permission questions about
 * picked URIs, and the ad-free and consent state.
 */
public class AdManager {

    public static final String TAG = "AdManager";
    /** Suffix of a copy still being written; such files are never listed. */
    public static final String PART_SUFFIX = ".part";
    private static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";

    @Inject
    AppPreferences prefs;
    // Set by the injector; the storage code reads neither.
    @Inject
    FunctionUtils functionUtils;
    @Inject
    AppExecutors appExecutors;

    private final DocRepository docRepository = new DocRepository();
    private final PathStore pathStore = new PathStore();
    private final StorageHelper storageHelper = new StorageHelper();
    private final FileListSource fileListSource = new FileListSource();

    private static Context context() {
        return PathHelper.context();
    }

    /**
     * True from Android 10 (Q), where other apps' files are reached only through the system
     * chooser.
     */
    public boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Documents reach the app on scoped storage by being copied in, so the drawer offers the
     * copied files there.
     */
    public void setupStorageMenu(NavigationView navigationView) {
        MenuItem copiedFiles = navigationView.getMenu().findItem(R.id.action_copied_files);
        if (copiedFiles != null) {
            copiedFiles.setVisible(true);
        }
    }

    /**
     * Whether every storage permission this Android version needs is granted (none are needed
     * from Android 10 on).
     */
    public boolean isStoragePermissionGranted() {
        for (String permission : TaskExecutor.getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(context(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The folder picked documents are copied into.
     */
    public String getCopiedFilesPath(Context context) {
        return PathHelper.copiedFilesDir().getAbsolutePath();
    }

    /**
     * The app-storage loader is used wherever the device storage cannot be walked.
     */
    public boolean isNewFileLoaderEnabled() {
        return isScopedStorage();
    }

    /**
     * Deletes copies that an earlier save left unfinished.
     */
    public void reset() {
        File[] files = PathHelper.copiedFilesDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith(PART_SUFFIX) && !file.delete()) {
                Logger.w(TAG, "could not delete " + file.getAbsolutePath());
            }
        }
    }

    /**
     * Emits one DocItem per copied document, newest first, when subscribed.
     */
    public Observable<DocItem> loadAppDocuments(Context context) {
        return Observable.defer(() -> Observable.fromIterable(listAppDocuments()));
    }

    private List<DocItem> listAppDocuments() {
        List<DocItem> items = new ArrayList<>();
        for (File file : fileListSource.listNewestFirst(PathHelper.copiedFilesDir())) {
            if (file.getName().endsWith(PART_SUFFIX)) {
                continue;
            }
            String pathKey = file.getAbsolutePath();
            String fileKey = docRepository.getSourceKey(pathKey);
            if (TextUtils.isEmpty(fileKey)) {
                fileKey = pathKey;
            }
            items.add(new DocItem(file.getName(), file.getAbsolutePath(), fileKey, pathKey));
        }
        return items;
    }

    /**
     * Copies a picked document into app storage and returns the copy. A document already copied
     * from the same URI, and unchanged in size, is returned without copying again. Fails with
     * FileException when the document cannot be read, or StorageSpaceException when app storage
     * has no room for it.
     */
    public Single<File> saveFromUri(Uri uri) {
        return Single.fromCallable(() -> copyToAppStorage(uri));
    }

    private File copyToAppStorage(Uri uri) throws IOException {
        Context context = context();
        String fileKey = uri.toString();
        String name = FileUtils.getFileName(context, uri);
        if (TextUtils.isEmpty(name)) {
            throw new FileException();
        }
        long size = FileUtils.getFileSize(context, uri);

        String knownPath = pathStore.getLocalPath(fileKey);
        if (!TextUtils.isEmpty(knownPath)) {
            File known = new File(knownPath);
            if (known.isFile() && (size < 0 || known.length() == size)) {
                return known;
            }
        }

        File dir = PathHelper.copiedFilesDir();
        storageHelper.checkSpace(dir, size);
        File target = FileUtils.uniqueFile(dir, name);
        File part = new File(dir, target.getName() + PART_SUFFIX);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new FileException();
            }
            FileUtils.copy(in, part);
        } catch (FileNotFoundException | SecurityException e) {
            part.delete();
            throw new FileException(e);
        } catch (IOException | RuntimeException e) {
            part.delete();
            throw e;
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("could not move the copy to " + target.getAbsolutePath());
        }
        docRepository.putSourceKey(target.getAbsolutePath(), fileKey);
        pathStore.putLocalPath(fileKey, target.getAbsolutePath());
        return target;
    }

    /**
     * The local file of a document. When the copy is gone but its source URI still opens, the
     * document is copied again; otherwise it fails with FileException.
     */
    public Single<File> load(DocItem item) {
        return Single.fromCallable(() -> {
            if (!TextUtils.isEmpty(item.getPath())) {
                File file = new File(item.getPath());
                if (file.isFile() && file.canRead()) {
                    return file;
                }
            }
            String fileKey = item.getFileKey();
            if (!TextUtils.isEmpty(fileKey) && fileKey.startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
                return copyToAppStorage(Uri.parse(fileKey));
            }
            throw new FileException();
        });
    }

    /**
     * The upper-case extension found in a URI string, e.g. "PSD"; "" when there is none.
     */
    public String getFileType(String uriString) {
        if (TextUtils.isEmpty(uriString)) {
            return "";
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(uriString);
        if (TextUtils.isEmpty(ext)) {
            ext = FileUtils.extensionOf(Uri.decode(uriString));
        }
        return ext == null ? "" : ext.toUpperCase(Locale.ROOT);
    }

    /**
     * The MIME type the provider reports, else the one of the document's extension; null when
     * neither is known.
     */
    public String getMimeType(Uri uri) {
        String mime = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                mime = context().getContentResolver().getType(uri);
            } catch (RuntimeException e) {
                Logger.w(TAG, "getType failed for " + uri + ": " + e);
            }
        }
        if (TextUtils.isEmpty(mime)) {
            mime = FileUtils.mimeTypeFor(getFileExtension(uri));
        }
        return mime;
    }

    /**
     * The extension of the document's display name, without the dot; "" when it has none.
     */
    public String getFileExtension(Uri uri) {
        return FileUtils.extensionOf(FileUtils.getFileName(context(), uri));
    }

    /**
     * Where the chooser opens: the device's Download folder.
     */
    public Uri getInitialUri() {
        return DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_AUTHORITY,
                "primary:" + Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * The system chooser for one openable document of any type; the caller checks the type of
     * what comes back.
     */
    public static Intent createFileChooserIntent(Uri initialUri) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        if (initialUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        }
        return intent;
    }

    /**
     * Ads are off for a paid user.
     */
    public boolean isAdFree() {
        if (prefs == null) {
            prefs = new AppPreferences(context());
        }
        return prefs.isPaidVersion();
    }

    /**
     * The ad-consent state: the IAB TCF values a consent form keeps in the default preferences,
     * empty when none was given.
     */
    public Object getConsentInfo() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context());
        Map<String, Object> consent = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith("IABTCF_")) {
                consent.put(entry.getKey(), entry.getValue());
            }
        }
        return consent;
    }
}
