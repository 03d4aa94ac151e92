package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Runtime-permission questions that do not need the permission manager.
 */
public class PermissionHelper {

    /** True when the system wants the app to explain why it asks for the permission again. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
