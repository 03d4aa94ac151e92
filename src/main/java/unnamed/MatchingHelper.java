package unnamed;

/**
 * Prepares the app-storage folders the matching-files screen reads and writes: the copied
 * documents and their thumbnails.
 */
public class MatchingHelper {

    public void init() {
        PathHelper.copiedFilesDir();
        PathHelper.thumbnailsDir();
    }
}
