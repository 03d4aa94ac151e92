package unnamed;

import java.io.File;

/**
 * Empties the thumbnail cache; thumbnails are made again from their documents when shown.
 */
public class CacheCleaner {

    public void clear() {
        File[] thumbnails = PathHelper.thumbnailsDir().listFiles();
        if (thumbnails == null) {
            return;
        }
        for (File thumbnail : thumbnails) {
            if (thumbnail.isFile() && !thumbnail.delete()) {
                Logger.w("CacheCleaner", "could not delete " + thumbnail.getAbsolutePath());
            }
        }
    }
}
