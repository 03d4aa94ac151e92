package unnamed;

import android.content.Intent;

import com.mibenor.psdconverter.activities.MainActivity;

/**
 * The main screen's own activity results: those of the in-app update flow, which start() begins
 * by checking for an update.
 */
public class ActivityResultHandler {
    private final MainActivity activity;
    private InAppUpdateController updateController;

    public ActivityResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    /** A failing update service only costs the update check, never the main screen. */
    public void start() {
        try {
            updateController = new InAppUpdateController();
            updateController.checkForUpdate(activity);
        } catch (RuntimeException e) {
            CrashReporting.reportNonFatal(e);
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (updateController != null) {
            updateController.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
