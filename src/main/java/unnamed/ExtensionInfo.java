package unnamed;

/**
 * One output extension of the converter (FunctionUtils.getExtensionList()); its name is also the
 * name of the output folder.
 */
public class ExtensionInfo {

    private final String extName;

    public ExtensionInfo(String extName) {
        this.extName = extName;
    }

    public String getExtName() {
        return extName;
    }

    @Override
    public String toString() {
        return extName;
    }
}
