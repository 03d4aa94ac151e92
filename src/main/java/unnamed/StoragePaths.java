package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The public folders converted files are copied to ("copy to phone storage"), and the MIME and
 * extension lookups the exporter uses. The folder paths end with a separator because the
 * exporter appends sub-folder names directly.
 */
public class StoragePaths {

    public static String rootAppFolder = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "PsdConverter" + File.separator;
    public static String singleOutputFolder = rootAppFolder + "Single" + File.separator;
    public static String layersOutputFolder = rootAppFolder + "Layers" + File.separator;

    /**
     * The MIME type for an extension such as "png" or "PDF", or null when unknown.
     */
    public String getMimeType(String ext) {
        return FileUtils.mimeTypeFor(ext);
    }

    /**
     * The extension of a file name without the dot, or "" when it has none.
     */
    public String getFileExtension(String fileName) {
        return FileUtils.extensionOf(fileName);
    }
}
