// Stand-in for com.google.android.gms.ads.AdLoadCallback<T> / RewardedAdLoadCallback (Google Mobile
// Ads, not served here), under the name the app's code uses. onError is onAdFailedToLoad.
package unnamed;

public abstract class AdLoadListener<T> {
    public abstract void onAdLoaded(T ad);

    public abstract void onError(AdLoadError error);
}
