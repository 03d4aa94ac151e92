package unnamed;

/**
 * One row of the storage browser: a folder with its item count or a file with its size, the
 * modification date, the path and the row icon. Rows sort by name, ignoring case.
 */
public class FileItem implements Comparable<FileItem> {

    private final String name;
    private final String data;
    private final String date;
    private final String path;
    private final int iconRes;

    public FileItem(String name, String data, String date, String path, int iconRes) {
        this.name = name;
        this.data = data;
        this.date = date;
        this.path = path;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int compareTo(FileItem other) {
        if (name == null) {
            return other.name == null ? 0 : -1;
        }
        if (other.name == null) {
            return 1;
        }
        return name.compareToIgnoreCase(other.name);
    }
}
