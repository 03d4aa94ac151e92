package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mibenor.psdconverter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime-permission manager (UiInjector calls it PermissionManager). It asks for storage
 * access where the app needs it (below Android 10, where files are read and written directly;
 * from Android 10 on the app goes through the system picker and MediaStore) and runs the work
 * that waited for it once the user grants it.
 */
public class TaskExecutor {
    public static final int REQUEST_CODE = 2301;
    private static final String TAG = "TaskExecutor";

    private final List<Runnable> pendingTasks = new ArrayList<>();
    private Object consentInfo;

    /** The storage permissions this device needs; none from Android 10 on. */
    public static String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[0];
    }

    public boolean hasPermissions(Activity activity) {
        for (String permission : getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs onGranted at once when the permissions are held; otherwise keeps it and asks the user,
     * and onRequestPermissionsResult runs it after a grant.
     */
    public void requestPermissions(Runnable onGranted, Activity activity) {
        if (hasPermissions(activity)) {
            onGranted.run();
            return;
        }
        synchronized (pendingTasks) {
            pendingTasks.add(onGranted);
        }
        ActivityCompat.requestPermissions(activity, getRequiredPermissions(), REQUEST_CODE);
    }

    /**
     * Results for other request codes (such as the notification permission) are left to their
     * screens. A refusal drops the waiting work and says why nothing happens.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<Runnable> tasks;
        synchronized (pendingTasks) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        if (allGranted(grantResults)) {
            AnalyticsEvents.logEventName("StoragePermissionGranted");
            for (Runnable task : tasks) {
                task.run();
            }
        } else {
            AnalyticsEvents.logEventName("StoragePermissionDenied");
            Logger.w(TAG, "storage permission denied, " + tasks.size() + " task(s) dropped");
            if (activity != null) {
                Toast.makeText(activity, R.string.ui_storage_permission_needed, Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Keeps the ad-consent state read on the splash screen (AdManager.getConsentInfo()). */
    public void setConsentInfo(Object consentInfo) {
        this.consentInfo = consentInfo;
    }

    private static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
