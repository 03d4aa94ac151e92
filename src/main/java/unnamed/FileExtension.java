package unnamed;

/**
 * The name ConvertedSingleFragment reads the extension list under; every instance is also an
 * ExtensionInfo, so one list serves both readers.
 */
public class FileExtension extends ExtensionInfo {

    public FileExtension(String extName) {
        super(extName);
    }
}
