/*
 * Holds one entry of the supported-files JSON: an extension, its type label, an image name and the
 * app version that added it. Gson fills the fields by name when parsing, and SupportedFilesRepo's
 * parser drops entries whose extension is empty.
 */
package unnamed;

import java.io.Serializable;

/**
 * One supported input type of the type grid, read from the supported-files JSON. It travels to
 * the matching-files screen as the "extraSupFilesModel" extra.
 */
public class SupportedFileModel implements Serializable {
    /**
     * Fixed so a serialized model passed as an intent extra keeps matching this class.
     */
    private static final long serialVersionUID = 1L;

    private String extensionName;
    private String fileType;
    private String imageName;
    /**
     * Left at 0 when the JSON omits it.
     */
    private int addedInAppVersion;

    public SupportedFileModel(String extensionName, String fileType, String imageName, int addedInAppVersion) {
        this.extensionName = extensionName;
        this.fileType = fileType;
        this.imageName = imageName;
        this.addedInAppVersion = addedInAppVersion;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getImageName() {
        return imageName;
    }

    public int getAddedInAppVersion() {
        return addedInAppVersion;
    }

    @Override
    public String toString() {
        // Null fields print inside the quotes, as in extensionName='null'.
        return "SupportedFileModel{extensionName='" + extensionName + "', fileType='" + fileType
                + "', imageName='" + imageName + "', addedInAppVersion=" + addedInAppVersion + "}";
    }
}
