package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdkv;

/**
 * Shows a loaded ad through the adapter method matching the format, then may notify the callback.
 */
public final class AdShowHandler implements AdShowListener {
    public final AdAdapter adapter;
    public final AdFormat adFormat;
    public final HostSettings adConfig;
    public AdShowCallback callback = null;

    public AdShowHandler(HostSettings adRequestParams, AdAdapter adAdapter, AdFormat adFormat) {
        this.adConfig = adRequestParams;
        this.adapter = adAdapter;
        this.adFormat = adFormat;
    }

    @Override
    public final void show(boolean z, Context context, AdShowOptions adShowOptions) throws zzdkv {
        boolean shown;
        try {
            // The adapter call is chosen by the position of the format in its enum
            int ordinal = this.adFormat.ordinal();
            // Ordinals 1, 2 and 5 select the interstitial, rewarded and app-open calls. Any other
            // ordinal counts as not shown, and reordering the enum changes this mapping.
            if (ordinal == 1) {
                shown = this.adapter.showInterstitial(ObjectWrapper.wrap(context));
            } else if (ordinal == 2) {
                shown = this.adapter.showRewardedAd(ObjectWrapper.wrap(context));
            } else if (ordinal == 5) {
                shown = this.adapter.showAppOpenAd(ObjectWrapper.wrap(context));
            } else {
                shown = false;
            }
        } catch (Throwable th) {
            throw new zzdkv(th);
        }
        if (!shown) {
            throw new zzdkv("Adapter failed to show.");
        }
        if (this.callback != null) {
            // The callback fires only when shouldShowFlag is off and displayMode is 2.
            if (!((Boolean) FlagRegistry.getStore().getFlagValue(AdFlags.shouldShowFlag)).booleanValue() && this.adConfig.displayMode == 2) {
                this.callback.onShown();
            }
        }
    }

    public final void setCallback(AdShowCallback adShowCallback) {
        this.callback = adShowCallback;
    }
}
