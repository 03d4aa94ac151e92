package unnamed;

import com.mibenor.psdconverter.activities.BaseActivity;

/**
 * The interstitial shown when a screen opens ("ack" = activity). Every trigger is counted in the
 * preferences. An ad is shown only when all gates pass: the user is not paid, ads are on,
 * interstitials are not switched off in the debug settings, no other full-screen ad is on screen,
 * the screen is alive, and an interstitial has finished loading. Without a loaded ad a load is
 * started for a later trigger and the screen carries on. One ad slot is shared by all the names
 * this manager goes by.
 */
public class AckDialogManager extends BaseAdManager {
    private static final String TAG = "AckDialogManager";
    private static final String OPEN_AD_VISIBLE = "isOpenAdVisible";
    private static final String INT_AD_VISIBLE = "isIntAdVisible";

    private static InterstitialAd interstitialAd;
    private static boolean loading;

    public enum Trigger {
        ACK_OPEN
    }

    /** Counts the trigger, then shows the interstitial if the gates allow it. */
    public boolean showIfNeeded(BaseActivity activity, Trigger trigger) {
        recordTrigger(trigger);
        return shouldShowAd(activity, trigger);
    }

    /** Adds one to the trigger's counter. */
    public void recordTrigger(Trigger trigger) {
        String key = counterKey(trigger);
        prefs.putAckOpenCount(key, prefs.getAckOpenCount(key) + 1);
    }

    /** Shows the loaded interstitial when every gate passes; true only when it was shown. */
    public boolean shouldShowAd(BaseActivity activity, Trigger trigger) {
        long count = prefs.getAckOpenCount(counterKey(trigger));
        if (!areAdsAllowed()) {
            Logger.d(TAG, "no interstitial: paid or ads off");
            return false;
        }
        if (adSettings.isIntAdDisabled()) {
            AnalyticsEvents.logIntAd("RetDisabled");
            return false;
        }
        if (prefs.getBooleanPref(OPEN_AD_VISIBLE, false) || prefs.getBooleanPref(INT_AD_VISIBLE, false)) {
            AnalyticsEvents.logIntAd("RetOtherAdVisible");
            return false;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        InterstitialAd ad;
        synchronized (AckDialogManager.class) {
            ad = interstitialAd;
            interstitialAd = null;
        }
        if (ad == null) {
            Logger.d(TAG, trigger + " #" + count + ": no interstitial loaded");
            AnalyticsEvents.logIntAd("NotLoaded");
            loadAd(activity);
            return false;
        }
        ad.setFullScreenContentCallback(new FullScreenAdCallback() {
            @Override
            public void onAdClicked() {
                AnalyticsEvents.logIntAd("Clicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                prefs.putBooleanPref(INT_AD_VISIBLE, false);
                AnalyticsEvents.logIntAd("Dismissed");
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdShowError error) {
                prefs.putBooleanPref(INT_AD_VISIBLE, false);
                AnalyticsEvents.logIntAd("FailedToShow");
                loadAd(activity);
            }

            @Override
            public void onAdImpression() {
                Logger.d(TAG, "interstitial impression");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                prefs.putBooleanPref(INT_AD_VISIBLE, true);
                prefs.putLongPref(prefs.intAdLastShownTimeKey, System.currentTimeMillis());
                AnalyticsEvents.logIntAd("Shown");
            }
        });
        Logger.d(TAG, trigger + " #" + count + ": showing interstitial");
        ad.show(activity);
        return true;
    }

    /** Starts loading the screen-open interstitial unless one is loaded or loading. */
    public void loadAd(BaseActivity activity) {
        synchronized (AckDialogManager.class) {
            if (interstitialAd != null || loading || !areAdsAllowed()) {
                return;
            }
            loading = true;
        }
        InterstitialAd.load(activity, getAdConfig().getIntOnNewScreenOpen(), adRequestBuilder,
                new AdLoadListener<InterstitialAd>() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        synchronized (AckDialogManager.class) {
                            interstitialAd = ad;
                            loading = false;
                        }
                        AnalyticsEvents.logIntAd("Loaded");
                    }

                    @Override
                    public void onError(AdLoadError error) {
                        synchronized (AckDialogManager.class) {
                            loading = false;
                        }
                        Logger.d(TAG, "interstitial failed to load: " + error);
                        AnalyticsEvents.logIntAd("FailedToLoad");
                    }
                });
    }

    private static String counterKey(Trigger trigger) {
        return "interstitial" + trigger.name();
    }
}
