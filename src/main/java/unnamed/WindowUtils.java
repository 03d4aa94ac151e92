package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window flags the page viewer switches.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Keeps the screen on while true (FLAG_KEEP_SCREEN_ON); false lets it sleep again. */
    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
