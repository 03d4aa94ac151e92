// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads, not
// served here), used by AckDialogManager. Nothing is loaded over a network: load reports "no fill",
// so no instance ever reaches the app.
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequestFactory request,
                            AdLoadListener<InterstitialAd> listener) {
        NoFill.report(() -> listener.onError(NoFill.error()));
    }

    public abstract void setFullScreenContentCallback(FullScreenAdCallback callback);

    public abstract void show(Activity activity);
}
