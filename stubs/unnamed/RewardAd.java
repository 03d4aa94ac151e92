// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads, not served here),
// under the name RewardedAdLoader uses. Nothing is loaded over a network: load reports "no fill",
// so no instance ever reaches the app.
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class RewardAd {

    public static void load(Context context, String adUnitId, AdRequestFactory request,
                            AdLoadListener<RewardAd> listener) {
        NoFill.report(() -> listener.onError(NoFill.error()));
    }

    public abstract void setFullScreenContentCallback(FullScreenAdCallback callback);

    public abstract void show(Activity activity, RewardListener listener);
}
