package unnamed;

/**
 * UiInjector's name for FileSearcher: an instance fits every FileSearcher field.
 */
public class RecentFilesManager extends FileSearcher {
}
