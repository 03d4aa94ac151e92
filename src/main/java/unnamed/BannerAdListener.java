/*
 * Every callback takes the reporting adapter as its first argument.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

// Banner ad events reported by a mediation adapter.
public abstract interface BannerAdListener {
    public abstract void onAdLoaded(MediationBannerAdapter adapter);

    /**
     * Failures also carry an AdError describing the cause.
     */
    public abstract void onAdFailedToLoad(MediationBannerAdapter adapter, AdError error);

    public abstract void onAdClicked(MediationBannerAdapter adapter);

    public abstract void onAdOpened(MediationBannerAdapter adapter);

    public abstract void onAdClosed(MediationBannerAdapter adapter);

    /**
     * App events carry a name and an info string along with the adapter.
     */
    public abstract void onAppEvent(MediationBannerAdapter adapter, String name, String info);
}
