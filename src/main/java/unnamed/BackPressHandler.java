package unnamed;

import com.mibenor.psdconverter.activities.MainActivity;

/**
 * Back on the main screen (with the drawer closed): a fragment put on the back stack goes first;
 * otherwise the exit dialog with the promoted app asks before the app closes.
 */
public class BackPressHandler {
    private final MainActivity activity;

    public BackPressHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handle() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.callBackPressed();
            return;
        }
        MoreAppsPromoManager promoManager = activity.getMoreAppsHelper();
        if (promoManager != null) {
            promoManager.beforeExitDialog(activity);
        } else {
            activity.exitApp();
        }
    }
}
