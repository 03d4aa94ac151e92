package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Resolves the app's own storage folders: copied (imported) documents and thumbnails in app
 * storage, temporary images and zips in the cache, converted output in the app's external files
 * folder. Each folder is created when it is asked for.
 */
public class PathHelper {

    public static final String COPIED_FILES_FOLDER = "CopiedFiles";
    public static final String THUMBNAILS_FOLDER = "thumbnails";
    public static final String IMAGES_FOLDER = "images";
    public static final String ZIP_FOLDER = "zip";
    public static final String OUTPUT_FOLDER = "ConvertedFiles";

    public static Context context() {
        return ContextProvider.get();
    }

    /**
     * The folder that documents picked through the system chooser are copied into.
     */
    public static File copiedFilesDir() {
        return ensureDir(new File(filesRoot(), COPIED_FILES_FOLDER));
    }

    public static File thumbnailsDir() {
        return ensureDir(new File(cacheRoot(), THUMBNAILS_FOLDER));
    }

    public static File imagesDir() {
        return ensureDir(new File(cacheRoot(), IMAGES_FOLDER));
    }

    public static File zipDir() {
        return ensureDir(new File(cacheRoot(), ZIP_FOLDER));
    }

    /**
     * The root of the converted output: one folder per output extension below it.
     */
    public static File outputDir() {
        return ensureDir(new File(externalFilesRoot(), OUTPUT_FOLDER));
    }

    public static File filesRoot() {
        Context context = context();
        if (context != null) {
            return context.getFilesDir();
        }
        return new File(Environment.getDataDirectory(), "files");
    }

    public static File cacheRoot() {
        Context context = context();
        if (context != null) {
            return context.getCacheDir();
        }
        return new File(System.getProperty("java.io.tmpdir"));
    }

    /**
     * The app's folder on external storage, or app storage when no external storage is mounted.
     */
    public static File externalFilesRoot() {
        Context context = context();
        if (context != null) {
            File external = context.getExternalFilesDir(null);
            return external != null ? external : context.getFilesDir();
        }
        return Environment.getExternalStorageDirectory();
    }

    public static File ensureDir(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.w("PathHelper", "could not create " + dir.getAbsolutePath());
        }
        return dir;
    }
}
