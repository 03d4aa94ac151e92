// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads, not served here),
// under the name AppOpenAdManager uses. Nothing is loaded over a network: load reports "no fill"
// through the callback, so no instance ever reaches the app.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public abstract class OpenAd {
    private static final String TAG = "OpenAd";

    public static void load(Context context, String adUnitId, AdRequestFactory request, int orientation,
                            LoadCallback callback) {
        NoFill.report(() -> callback.onLoadFailed(NoFill.error()));
    }

    /** setFullScreenContentCallback in the SDK. */
    public abstract void setFullScreenCallback(FullScreenAdCallback callback);

    public abstract void show(Activity activity);

    /**
     * AppOpenAd.AppOpenAdLoadCallback: onLoaded is onAdLoaded and onLoadFailed is onAdFailedToLoad.
     */
    public abstract static class LoadCallback {
        public void onLoaded(Object ad) {
            Log.d(TAG, "app-open ad loaded");
        }

        public void onLoadFailed(AdLoadError error) {
            Log.d(TAG, "app-open ad failed to load: " + error);
        }
    }
}
