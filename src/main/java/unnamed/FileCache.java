package unnamed;

/**
 * The app-document grid's name for the thumbnail helper: the cached thumbnail of a document,
 * which is deleted together with the document.
 */
public class FileCache extends FileHelper {
}
