// Stand-in for com.google.android.gms.ads.FullScreenContentCallback with the renamed methods
// AppOpenAdManager overrides (Google Mobile Ads, not served here). It is a FullScreenAdCallback
// whose SDK callbacks forward to the renamed ones.
package unnamed;

import android.util.Log;

public abstract class FullScreenCallback extends FullScreenAdCallback {
    private static final String TAG = "FullScreenCallback";

    public abstract void onDismissed();

    public abstract void onFailedToShow(AdError adError);

    public abstract void onShowed();

    @Override
    public final void onAdDismissedFullScreenContent() {
        onDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdShowError error) {
        onFailedToShow(error);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        onShowed();
    }

    @Override
    public void onAdClicked() {
        Log.d(TAG, "ad clicked");
    }

    @Override
    public void onAdImpression() {
        Log.d(TAG, "ad impression");
    }
}
