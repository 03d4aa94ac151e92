package unnamed;

/**
 * The DocCache of CacheManager: for each local copy (keyed by its path key) the key of the
 * source it was copied from.
 */
public class DocRepository {

    public String getSourceKey(String pathKey) {
        return CacheManager.getInstance().getDocCache().get(pathKey);
    }

    public void putSourceKey(String pathKey, String fileKey) {
        CacheManager.getInstance().getDocCache().put(pathKey, fileKey);
    }
}
