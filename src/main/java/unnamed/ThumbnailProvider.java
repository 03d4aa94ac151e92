package unnamed;

/**
 * The copied-files grid's name for the thumbnail helper.
 */
public class ThumbnailProvider extends FileHelper {
}
