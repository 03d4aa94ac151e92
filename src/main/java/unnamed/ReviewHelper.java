package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the user to this app's store page to rate it: the store app when there is one, else the
 * web page.
 */
public class ReviewHelper {

    public void openReviewPage(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(market);
        } catch (ActivityNotFoundException e) {
            AppLinkOpener.openUri(activity, AppLinkOpener.STORE_PAGE_PREFIX + activity.getPackageName());
        }
    }
}
