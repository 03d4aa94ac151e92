// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads, not served
// here), under the name RewardedAdLoader uses. With the stand-in ads nothing is ever shown, so no
// callback fires.
package unnamed;

public abstract class FullScreenAdCallback {
    public abstract void onAdClicked();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdShowError error);

    public abstract void onAdImpression();

    public abstract void onAdShowedFullScreenContent();
}
