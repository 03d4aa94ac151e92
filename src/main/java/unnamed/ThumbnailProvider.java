package unnamed;

import java.io.File;

/**
 * The copied-files grid's name for the thumbnail helper.
 */
public class ThumbnailProvider extends FileHelper {

    public File getThumbnail(String path) {
        return getThumbnailFile(path);
    }
}
