package unnamed;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Finds the root of a removable SD card, for the drawer's SD-card browser.
 */
public class SdcardHelper {

    private static final String APP_FOLDER_MARKER = File.separator + "Android" + File.separator;

    /**
     * The root folder of the first mounted removable volume, or "" when there is none. The app's
     * external files folders name every volume; the part before "/Android/" is the volume root.
     */
    public String getSdcardPath() {
        Context context = PathHelper.context();
        if (context == null) {
            return "";
        }
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (File dir : dirs) {
            if (dir == null) {
                continue;
            }
            boolean removable;
            try {
                removable = Environment.isExternalStorageRemovable(dir);
            } catch (IllegalArgumentException e) {
                // Not a storage volume the system knows.
                continue;
            }
            if (removable && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                String path = dir.getAbsolutePath();
                int marker = path.indexOf(APP_FOLDER_MARKER);
                return marker > 0 ? path.substring(0, marker) : path;
            }
        }
        return "";
    }
}
