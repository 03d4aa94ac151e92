package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.mibenor.psdconverter.activities.MainActivity;

/**
 * Files opened in the app from outside ("open with", share). Below Android 10 the app reads
 * storage directly, so it first makes sure it may; the file itself goes to the main screen's
 * matching-files list, which copies it in and lists it.
 */
public class DeepLinkHelper {

    public void requestStorageAccess(MainActivity activity) {
        activity.getPermissionManager().requestPermissions(new Runnable() {
            @Override
            public void run() {
                Logger.d("DeepLinkHelper", "storage access ready");
            }
        }, activity);
    }

    public void processIntent(Intent intent, MainActivity activity) {
        if (intent == null || activity.navigationManager == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        AnalyticsEvents.logDeepLink("ProcessIntent");
        activity.navigationManager.getDeepLinkFragment().handleDeepLink(uri);
    }
}
