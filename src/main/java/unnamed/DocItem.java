package unnamed;

import java.io.Serializable;

/**
 * One app document: a file copied into app storage through the system chooser. fileKey names
 * the source it was copied from (the picked URI, or the path for a file of unknown origin);
 * pathKey names the local copy (its absolute path).
 */
public class DocItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String path;
    private final String fileKey;
    private final String pathKey;

    public DocItem(String name, String path, String fileKey, String pathKey) {
        this.name = name;
        this.path = path;
        this.fileKey = fileKey;
        this.pathKey = pathKey;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getFileKey() {
        return fileKey;
    }

    public String getPathKey() {
        return pathKey;
    }

    @Override
    public String toString() {
        return "DocItem{name='" + name + "', path='" + path + "', fileKey='" + fileKey
                + "', pathKey='" + pathKey + "'}";
    }
}
