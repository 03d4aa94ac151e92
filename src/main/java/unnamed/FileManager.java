package unnamed;

/**
 * UiInjector's name for FileNameHelper: an instance fits every FileNameHelper field.
 */
public class FileManager extends FileNameHelper {
}
