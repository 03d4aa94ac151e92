package unnamed;

/**
 * The PathCache of CacheManager: for each picked source (keyed by its file key) the path of its
 * local copy, so picking the same document again reuses the copy.
 */
public class PathStore {

    public String getLocalPath(String fileKey) {
        return CacheManager.getInstance().getPathCache().get(fileKey);
    }

    public void putLocalPath(String fileKey, String path) {
        CacheManager.getInstance().getPathCache().put(fileKey, path);
    }
}
