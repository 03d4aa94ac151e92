package unnamed;

/**
 * The process-wide caches, each an XmlFileStore that AppClass sets at start-up:
 * <ul>
 * <li>recents ("recents.xml"): recently converted files, path to name;</li>
 * <li>bitmaps ("bitmaps.xml"): a PDF's page-image index (JSON), kept by FunctionUtils;</li>
 * <li>pages count ("pages_count.xml"): a PDF's path to its number of pages;</li>
 * <li>external files ("ext_files.xml"): both the doc cache (the path key of a local copy of an
 * external document to the key of its source) and the path cache (the key of a picked source,
 * a content URI, to the path of its local copy). The two kinds of key never collide.</li>
 * </ul>
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private volatile XmlFileStore recentsStore;
    private volatile XmlFileStore bitmapsStore;
    private volatile XmlFileStore pagesCountStore;
    private volatile XmlFileStore extFilesStore;

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void setRecentsStore(XmlFileStore store) {
        recentsStore = store;
    }

    public void setBitmapsStore(XmlFileStore store) {
        bitmapsStore = store;
    }

    public void setPagesCountStore(XmlFileStore store) {
        pagesCountStore = store;
    }

    public void setExtFilesStore(XmlFileStore store) {
        extFilesStore = store;
    }

    public XmlFileStore getRecentCache() {
        return recentsStore;
    }

    public XmlFileStore getBitmapsStore() {
        return bitmapsStore;
    }

    public XmlFileStore getPageCountStore() {
        return pagesCountStore;
    }

    public XmlFileStore getDocCache() {
        return extFilesStore;
    }

    public XmlFileStore getPathCache() {
        return extFilesStore;
    }
}
