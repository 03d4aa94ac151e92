package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.mibenor.psdconverter.R;

/**
 * Opens store links: another app's page (logging which list it was tapped in) or this app's own
 * page for the "upgrade" button.
 */
public class AppLinkOpener {
    public static final String STORE_PAGE_PREFIX = "http://play.google.com/store/apps/details?id=";
    private static final String TAG = "AppLinkOpener";

    public void openAppLink(Activity activity, String link, String event, String appName) {
        if (activity == null || TextUtils.isEmpty(link)) {
            return;
        }
        if (!TextUtils.isEmpty(event)) {
            AnalyticsEvents.logEventName(event);
        }
        Logger.d(TAG, "open " + appName + " : " + link);
        // Coming back to the main screen, checkInstall tells whether the app of this link got installed.
        AppPreferences prefs = new AppPreferences(activity);
        prefs.putBooleanPref("installAltAppBtnUsed", true);
        prefs.putStringPref(DialogHelper.ALT_APP_PACKAGE_KEY, Uri.parse(link).getQueryParameter("id"));
        openUri(activity, link);
    }

    /** This app's own store page. */
    public void openAppPage(Activity activity) {
        if (activity == null) {
            return;
        }
        AnalyticsEvents.logBtnClicked("UpgradeAppPage");
        openUri(activity, STORE_PAGE_PREFIX + activity.getPackageName());
    }

    /** False (after a toast) when no app can open the link. */
    public static boolean openUri(Activity activity, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.ui_no_app_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
