package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * Names and places of converted files (UiInjector calls it FileManager).
 *
 * Single conversions are written to ROOT_PATH/&lt;ext&gt;/&lt;name&gt;.&lt;ext&gt; and layers to
 * LAYERS_ROOT_PATH/&lt;ext&gt;/&lt;psd name&gt;/&lt;layer&gt;.&lt;ext&gt;. Both roots are the same folder:
 * the converted-files screens list the extension folders under ROOT_PATH, and the layers tab
 * looks for one sub-folder per PSD inside those same extension folders.
 */
public class FileNameHelper {

    public static final String TAG = "FileNameHelper";

    /** The output root of converted files, one folder per extension; no trailing separator. */
    public static String ROOT_PATH = PathHelper.outputDir().getAbsolutePath();
    /** The output root of converted layers. */
    public static String LAYERS_ROOT_PATH = ROOT_PATH;
    /** The root the PDF folder screen lists. */
    public static String ROOT_FOLDER_PATH = ROOT_PATH;

    /**
     * A new, empty file with a unique name in the app's image cache, e.g. for an intermediate
     * PNG or a rendered page. Null when it cannot be created.
     */
    public File createFile(String ext) {
        File dir = PathHelper.imagesDir();
        try {
            return File.createTempFile("img_", "." + ext, dir);
        } catch (IOException e) {
            Logger.e(TAG, "createFile failed in " + dir.getAbsolutePath(), e);
            return null;
        }
    }

    /**
     * Writes the bitmap as a PNG named name inside dirPath and returns its path, or null when it
     * could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String name, String dirPath) {
        if (bitmap == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(dirPath)) {
            return null;
        }
        File dir = PathHelper.ensureDir(new File(dirPath));
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, ImageConverter.QUALITY, out)) {
                return null;
            }
        } catch (IOException e) {
            Logger.e(TAG, "saveBitmap failed for " + file.getAbsolutePath(), e);
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Where "save document" puts its public copy: the app's folder on the device storage, under
     * the document's own name. The folder is created; the file is not.
     */
    public static File getExportFile(File src) {
        if (src == null) {
            return null;
        }
        File dir = PathHelper.ensureDir(new File(StoragePaths.rootAppFolder));
        return new File(dir, src.getName());
    }

    public String getBaseName(File file) {
        return FileUtils.baseNameOf(file.getName());
    }

    public String getName(File file) {
        return file.getName();
    }

    /**
     * The extension of a file name or path, as written ("a.psd" gives "psd"). A folder directly
     * under an output root is named after its extension, so ROOT_PATH/png gives "png". Anything
     * else gives "".
     */
    public String getExtension(String nameOrPath) {
        if (TextUtils.isEmpty(nameOrPath)) {
            return "";
        }
        File file = new File(nameOrPath);
        String ext = FileUtils.extensionOf(file.getName());
        if (!ext.isEmpty()) {
            return ext;
        }
        File parent = file.getParentFile();
        if (parent != null && isOutputRoot(parent)) {
            return file.getName();
        }
        return "";
    }

    private static boolean isOutputRoot(File dir) {
        String path = dir.getAbsolutePath();
        return path.equals(new File(ROOT_PATH).getAbsolutePath())
                || path.equals(new File(LAYERS_ROOT_PATH).getAbsolutePath());
    }

    /**
     * The upper-case extension of a file, e.g. "PDF" or "PNG"; "" when it has none.
     */
    public String getFileType(File file) {
        return FileUtils.extensionOf(file.getName()).toUpperCase(Locale.ROOT);
    }

    /**
     * The MIME type from the file's extension, or null when unknown.
     */
    public String getMimeType(File file) {
        if (file == null) {
            return null;
        }
        return FileUtils.mimeTypeFor(FileUtils.extensionOf(file.getName()));
    }

    /**
     * The key analytics events name a file by: its type, or "Folder" / "NoExt".
     */
    public String getFileKey(File file) {
        if (file.isDirectory()) {
            return "Folder";
        }
        String type = getFileType(file);
        return type.isEmpty() ? "NoExt" : type;
    }

    /**
     * The toolbar title of the preview screen: the name of the "file" extra, or "" without one.
     */
    public String getTitle(Bundle extras) {
        if (extras == null) {
            return "";
        }
        Serializable file = extras.getSerializable("file");
        if (file instanceof File) {
            return ((File) file).getName();
        }
        return "";
    }
}
