package unnamed;

/**
 * Injected into the PDF folder screen, which lists its folders itself and calls nothing on it.
 */
public class FolderManager {
}
