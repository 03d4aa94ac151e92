/*
 * Keeps at most one loaded rewarded ad and fetches a replacement after each dismissal. loadAd
 * requests an ad with the reward setting from the ad config, stores the result and attaches the
 * full-screen callbacks. showAdIfLoaded shows the stored ad; when none is held it starts a load
 * and returns false. Each outcome is recorded through AnalyticsEvents and Logger.
 */
package unnamed;

import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.layers.PsdLayersActivity;

import javax.inject.Inject;

public class RewardedAdLoader extends AdLoaderBase {
    public static final String TAG = "";
    public BaseActivity activity;
    @Inject
    AdRequestFactory adRequestFactory;
    public RewardAd rewardedAd;

    public RewardedAdLoader() {
        // Injection has to happen here, before loadAd passes adRequestFactory to the request.
        AppClass.getComponent().inject(this);
    }

    public void loadAd(BaseActivity baseActivity) {
        // The activity is stored first so that the dismiss callback can reload with it later.
        this.activity = baseActivity;
        String rewardInt = getAdConfig().getRewardInt();
        // Only a held ad stops a new request; rewardedAd stays null while a request is pending.
        if (this.rewardedAd != null) {
            return;
        }
        RewardAd.load(baseActivity, rewardInt, this.adRequestFactory, new AdLoadListener<RewardAd>() {
            @Override
            public void onAdLoaded(RewardAd ad) {
                AnalyticsEvents.logRewardInt("Loaded");
                Logger.log(TAG, "Ad was loaded.");
                RewardedAdLoader.this.rewardedAd = ad;
                RewardedAdLoader.this.attachFullScreenCallback();
            }

            @Override
            public void onError(AdLoadError error) {
                AnalyticsEvents.logRewardInt("FailedToLoad");
                Logger.log(TAG, error.toString());
                RewardedAdLoader.this.rewardedAd = null;
            }
        });
    }

    public boolean showAdIfLoaded(PsdLayersActivity psdLayersActivity) {
        this.activity = psdLayersActivity;
        if (this.rewardedAd == null) {
            loadAd(psdLayersActivity);
            return false;
        }
        this.rewardedAd.show(psdLayersActivity, psdLayersActivity);
        return true;
    }

    /**
     * Requires rewardedAd to be non-null; it is called only right after onAdLoaded assigns it.
     */
    public final void attachFullScreenCallback() {
        this.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback() {
            @Override
            public void onAdClicked() {
                AnalyticsEvents.logRewardInt("Clicked");
                Logger.debug(TAG, "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AnalyticsEvents.logRewardInt("DismissFullScreenCon");
                Logger.debug(TAG, "Ad dismissed fullscreen content.");
                // Clearing the ad before reloading lets loadAd pass its null check, so a fresh ad
                // is fetched for the next show.
                RewardedAdLoader.this.rewardedAd = null;
                RewardedAdLoader.this.loadAd(RewardedAdLoader.this.activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdShowError error) {
                AnalyticsEvents.logRewardInt("FailedToLoad");
                Logger.error(TAG, "Ad failed to show fullscreen content.");
                // Nothing reloads here; the next showAdIfLoaded call starts the load.
                RewardedAdLoader.this.rewardedAd = null;
            }

            @Override
            public void onAdImpression() {
                Logger.debug(TAG, "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                AnalyticsEvents.logRewardInt("ShownFullScreenCon");
                Logger.debug(TAG, "Ad showed fullscreen content.");
            }
        });
    }
}
