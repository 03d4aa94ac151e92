package unnamed;

/**
 * The injector's name for FolderManager: an instance fits the folderManager field.
 */
public class FolderPresenter extends FolderManager {
}
