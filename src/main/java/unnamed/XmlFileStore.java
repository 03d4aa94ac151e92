package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A string key-value store kept in one XML file (the java.util.Properties XML format) in the app's
 * private files folder. The file is read once when the store is made; every change is written
 * back at once, through a temporary file that then replaces the old one.
 */
public class XmlFileStore {
    private final File file;
    private final Properties values = new Properties();

    public XmlFileStore(Context context, String fileName) {
        this.file = new File(context.getFilesDir(), fileName);
        load();
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    /**
     * The stored value, or null when the key is absent.
     */
    public synchronized String get(String key) {
        return values.getProperty(key);
    }

    public synchronized void put(String key, String value) {
        values.setProperty(key, value);
        save();
    }

    public synchronized void remove(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void clear() {
        values.clear();
        save();
    }

    /**
     * The keys stored now, as a copy.
     */
    public synchronized Set<String> keys() {
        return values.stringPropertyNames();
    }

    /**
     * Every key with its value, as a copy.
     */
    public synchronized Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (String key : values.stringPropertyNames()) {
            all.put(key, values.getProperty(key));
        }
        return all;
    }

    public synchronized int size() {
        return values.size();
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            values.loadFromXML(in);
        } catch (IOException e) {
            // An unreadable file leaves the store empty; the next write replaces it.
            Logger.log("XmlFileStore", "cannot read " + file + ": " + e);
            values.clear();
        }
    }

    private void save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            Logger.log("XmlFileStore", "cannot create " + dir);
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.storeToXML(out, null, "UTF-8");
        } catch (IOException e) {
            Logger.log("XmlFileStore", "cannot write " + tmp + ": " + e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            if (!tmp.renameTo(file)) {
                Logger.log("XmlFileStore", "cannot replace " + file);
            }
        }
    }
}
