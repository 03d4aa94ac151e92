/*
 * Exports converted files in two ways. copyFiles stores the subfolder, then runs startCopy through
 * taskExecutor.requestPermissions. startCopy shows a progress dialog and runs buildCopyTask on the
 * io scheduler; each file is copied into a folder under StoragePaths, and the result dialog
 * appears on the main thread. saveImagesAsync takes the other route: it turns files into file URIs
 * and writes each one into MediaStore, under Pictures for images or Downloads for PDFs. Every path
 * depends on the shared layeredOutput, folderName and subFolderName fields, so set them before
 * starting a copy.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PsdFileExporter {

    public static final String TAG = "m52";
    public static final String PICTURES_DIRECTORY = Environment.DIRECTORY_PICTURES;
    public static final String DOWNLOADS_DIRECTORY = Environment.DIRECTORY_DOWNLOADS;

    @Inject
    FileUtils fileUtils;

    @Inject
    AppClass appClass;

    @Inject
    StoragePaths storagePaths;

    @Inject
    FunctionUtils functionUtils;

    @Inject
    TaskExecutor taskExecutor;
    @Inject
    DialogHelper dialogHelper;

    public ProgressDialog progressDialog;
    public boolean layeredOutput;
    public String folderName;
    /**
     * Written by copyFileToExternal for each copied file and read by showSuccess, so the success
     * dialog shows the folder of the last file copied.
     */
    public File destinationDir;
    public String subFolderName;

    public PsdFileExporter() {
        AppClass.getComponent().inject(this);
    }

    private void showSuccess(BaseActivity activity) {
        dialogHelper.dismissDialog(progressDialog);
        Logger.e(TAG, "Successfully  copied files  to external storage");
        // Stays null when no file reached the copy step, for example when every source was
        // missing, and the message then shows an empty path.
        String destinationPath = destinationDir != null ? destinationDir.getAbsolutePath() : "";
        String message = String.format(activity.getString(R.string.fileSucCopied), destinationPath);
        dialogHelper.showMessageDialog(activity, activity.getString(R.string.congratulations), message);
        Analytics.logSaveToExtStorage("Suc");

    }

    private void showFailure(Throwable t) {
        dialogHelper.dismissDialog(progressDialog);
        Analytics.logSaveToExtStorage("failed");
        if (t != null) {
            Logger.e(TAG, "copyFilesToInternalFolder throwable:" + t.getMessage());
            t.printStackTrace();
        }
        Logger.e(TAG, "failed to copy files  to external storage");
    }

    public static void emitFileUris(List<File> files, ObservableEmitter<Uri> emitter) {
        try {
            for (File file : files) {
                Uri uri = Uri.fromFile(file);
                emitter.onNext(uri);
            }
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Returns the MediaStore relative path that was written, or "" when lastExt is empty and
     * nothing is saved. The content resolver's MIME type is used first;
     * storagePaths.getMimeType(lastExt) is the fallback.
     */
    private String copyFromUri(Context context, String lastExt, Uri uri) throws IOException {

        String fileName = FileUtils.getFileName(context, uri);
        ContentResolver contentResolver = context.getContentResolver();
        String mime = contentResolver.getType(uri);
        if (TextUtils.isEmpty(mime)) {
            mime = storagePaths.getMimeType(lastExt);
            Logger.e(TAG, "mime using uiutil :" + mime);
        }
        Logger.e(TAG, "mime :" + mime);

        InputStream inputStream = context.getContentResolver().openInputStream(uri);

        String savedPath = "";
        try {
            if (!TextUtils.isEmpty(lastExt)) {
                // Any extension other than pdf is treated as an image. The image is decoded to a
                // Bitmap and re-encoded in the format that functionUtils.toCompressFormat maps the
                // extension to.
                if (lastExt.equalsIgnoreCase("pdf")) {
                    savedPath = insertPdfToDownloads(context, fileName, mime, inputStream);
                } else {
                    Bitmap.CompressFormat compressFormat = functionUtils.toCompressFormat(lastExt);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    savedPath = insertImageToMediaStore(context, fileName, mime, bitmap, compressFormat, lastExt);
                }


            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return savedPath;
    }

    /**
     * Returns false for a null or empty list, or when a file could not be copied. Missing sources
     * are only logged; copyFileToExternal catches and logs its own errors and returns false.
     */
    private Boolean copyFilesToExternalStorage(List<String> listSrcFilePathToCopy) {
        Logger.e(TAG, "copyFilesToExternalStorage() fromCallable() start");

        if (listSrcFilePathToCopy == null || listSrcFilePathToCopy.size() == 0) {
            Logger.e(TAG, "listSrcFilePathToCopy is null or size is zero");
            return false;
        }

        File rootAppFolder = new File(StoragePaths.rootAppFolder);
        boolean isRootAppFolderExist = rootAppFolder.exists();
        if (!isRootAppFolderExist) isRootAppFolderExist = rootAppFolder.mkdirs();
        Logger.e(TAG, "isRootAppFolderExist:" + isRootAppFolderExist);
        // ANDed across all files, so one failed copy makes the whole result false while the
        // remaining files are still tried.
        boolean copied = true;

        for (String srcFilePath : listSrcFilePathToCopy) {


            File srcFile = new File(srcFilePath);

            boolean isFileExist = srcFile.exists();
            Logger.e(TAG, "isFileExist:" + isFileExist);
            if (isFileExist) {


                Logger.e(TAG, "file abs path:" + srcFile.getAbsolutePath());

                if (srcFile.isDirectory()) {
                    // Only the directory's immediate entries are passed on; the walk does not
                    // recurse into nested folders.
                    File[] listFiles = srcFile.listFiles();
                    if (listFiles != null) {
                        Logger.e(TAG, "listFiles not null");
                        int size = listFiles.length;
                        Logger.e(TAG, "listFiles size:" + size);
                        if (size > 0) {
                            for (File file : listFiles) {
                                copied &= copyFileToExternal(file);
                            }
                        }
                    }

                } else {
                    copied &= copyFileToExternal(srcFile);
                }

            } else {
                Logger.e(TAG, "file not exist");
            }
        }

        return copied;
    }

    /**
     * A false result becomes an error carrying a plain Exception with no message, which reaches
     * showFailure.
     */
    public static CompletableSource booleanToResult(Boolean success) {
        if (success) {
            return Completable.complete();
        } else {
            return Completable.error(new Exception());
        }
    }

    public void copyFiles(BaseActivity activity, List<String> listSrcFilePathToCopy, String subFolderName) {
        this.subFolderName = subFolderName;

        // The copy is wrapped in a Runnable, and taskExecutor.requestPermissions decides when to
        // run it.
        Runnable runnable = () -> startCopy(activity, listSrcFilePathToCopy);
        taskExecutor.requestPermissions(runnable, activity);
    }

    public void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[1024];
            int read;
            // The loop stops when read returns -1 at end of stream. The try-with-resources closes
            // both streams even if a write fails.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    public void startCopy(BaseActivity activity, List<String> listSrcFilePathToCopy) {
        // The dialog is kept in a field so the success and failure handlers can dismiss it.
        progressDialog = dialogHelper.showProgressDialog(activity, activity.getString(R.string.plsWait), false);
        buildCopyTask(listSrcFilePathToCopy)
                .subscribe(() -> showSuccess(activity),
                        error -> showFailure(error));
    }

    /**
     * Returns false only when copyFile throws. A null file, or a name with an empty extension, is
     * skipped and still counts as success.
     */
    public final boolean copyFileToExternal(File srcFile) {

        Logger.e(TAG, "fucCopyFileToExternal() start");

        if (srcFile != null) {

            Logger.e(TAG, "file to copy abs path:" + srcFile.getAbsolutePath());

            String fileNameWithExt = srcFile.getName();
            Logger.e(TAG, "filename:" + fileNameWithExt);

            String fileExtension = storagePaths.getFileExtension(fileNameWithExt);
            Logger.e(TAG, "file ext:" + fileExtension);

            if (!TextUtils.isEmpty(fileExtension)) {
                File srcParentFolder = srcFile.getParentFile();
                String parentFolderName = srcParentFolder.getName();


                if (layeredOutput) {
                    // The path is built by string concatenation. For example, with subFolderName
                    // "Png" and folderName "art" it becomes layersOutputFolder + "Png" + separator
                    // + "art".
                    destinationDir = new File(StoragePaths.layersOutputFolder + subFolderName + File.separator + folderName);
                } else {
                    destinationDir = new File(StoragePaths.singleOutputFolder + subFolderName);
                }

                if (destinationDir != null) {
                    Logger.e(TAG, "parent fol ans path:" + destinationDir.getAbsolutePath());

                    boolean isParentFolExist = destinationDir.exists();

                    if (!isParentFolExist) {
                        // The result of mkdirs is only logged. If creating the folder fails, the
                        // copy below fails and returns false.
                        isParentFolExist = destinationDir.mkdirs();
                    }
                    Logger.e(TAG, "isParentFolExist:" + isParentFolExist);

                    File destFile = new File(destinationDir, fileNameWithExt);
                    try {
                        copyFile(srcFile, destFile);
                        Logger.e(TAG, "file suc copied:" + srcFile.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.e(TAG, "Exception while copying files");
                        Logger.e(TAG, "Copy exception:" + e.getMessage());
                        Logger.e(TAG, "file not copied:" + srcFile.getAbsolutePath());
                        return false;
                    }
                }

            }


        }


        Logger.e(TAG, "fucCopyFileToExternal() end");
        return true;
    }

    public final String insertImageToMediaStore(
            Context context,
            String displayName,
            String mimeType,
            Bitmap bitmap,
            Bitmap.CompressFormat compressFormat,
            String path) throws IOException {

        // path is the extension passed in by copyFromUri. With "png" and no layering this gives
        // Pictures/PsdConverter/Single/png; in layered mode, folderName is added as a further
        // level.
        String relativeLocation = PICTURES_DIRECTORY + File.separator + "PsdConverter" + File.separator + "Single" + File.separator + path;
        if (layeredOutput) {
            relativeLocation = PICTURES_DIRECTORY + File.separator + "PsdConverter" + File.separator + "Layers" + File.separator + path + File.separator + folderName;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation);
        // IS_PENDING 1 hides the entry from other apps while its bytes are written; it is reset to
        // 0 below to publish the entry.
        contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                contentValues);

        try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
            // Quality 100 is the maximum for lossy formats; lossless formats such as PNG ignore
            // this value.
            bitmap.compress(compressFormat, 100, outputStream);
        }

        contentValues.clear();
        contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
        resolver.update(uri, contentValues, null, null);

        return relativeLocation;
    }

    public void saveImagesAsync(
            List<File> fileList,
            Observer<String> callback,
            String lastExt) {

        // The injected application object is used as the Context, so the work does not hold on to
        // an activity.
        Context context = appClass;

        // No scheduler is set, so the copies run on the thread that calls this method. The first
        // exception from copyFromUri ends the stream with onError, and the remaining files are not
        // processed.
        Observable.<Uri>create(emitter ->
                        emitFileUris(fileList, emitter))
                .map(result -> copyFromUri(context, lastExt, result))
                .subscribe(callback);

    }

    public final String insertPdfToDownloads(Context context, String displayName, String mimeType,
                                             InputStream inputStream)
            throws IOException {

        // Example: without layering this gives Download/PsdConverter/Single/Pdf; with layering it
        // gives Download/PsdConverter/Layers/Pdf/<folderName>.
        String relativePath = DOWNLOADS_DIRECTORY + File.separator + "PsdConverter"
                + File.separator + "Single" + File.separator + "Pdf";
        if (layeredOutput) {
            relativePath = DOWNLOADS_DIRECTORY + File.separator + "PsdConverter"
                    + File.separator + "Layers" + File.separator + "Pdf" + File.separator + folderName;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
        contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        OutputStream stream = null;
        Uri uri = null;
        try {
            Uri contentUri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            uri = resolver.insert(contentUri, contentValues);

            // Errors while copying bytes are printed and rethrown, so the entry is removed below
            // and never published. The descriptor and its stream close even when the copy fails.
            try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "w");
                 FileOutputStream outputStream = new FileOutputStream(descriptor.getFileDescriptor())) {

                byte[] buffer = new byte[4096];
                int n;
                while ((n = inputStream.read(buffer)) > 0) outputStream.write(buffer, 0, n);

                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            contentValues.clear();
            contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            // Clearing IS_PENDING publishes the entry only after every byte has been written.
            resolver.update(uri, contentValues, null, null);

            // This stream is only opened here and closed in finally. A null result throws an
            // IOException, which leads to the entry being deleted.
            stream = resolver.openOutputStream(uri);
            if (stream == null) {
                throw new IOException("Failed to get output stream.");
            }

        } catch (IOException e) {
            // Don't leave an orphan entry in the MediaStore
            resolver.delete(uri, null, null);
            throw e;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return relativePath;
    }

    /**
     * Runs copyFilesToExternalStorage and turns a false result into an error through
     * booleanToResult.
     */
    public Completable buildCopyTask(List<String> listSrcFilePathToCopy) {
        Logger.e(TAG, "copyFilesToExternalStorage() start");

        // The copy runs on the io scheduler, and completion or error is delivered on the Android
        // main thread, where the dialogs are shown.
        return Single.fromCallable(() -> copyFilesToExternalStorage(listSrcFilePathToCopy))
                .flatMapCompletable(PsdFileExporter::booleanToResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void setLayeredOutput(boolean layerOutput) {
        this.layeredOutput = layerOutput;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
