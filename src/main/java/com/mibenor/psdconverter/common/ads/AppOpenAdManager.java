/*
 * Manages one full-screen open ad that is shown when the app process returns to the foreground.
 * The constructor injects dependencies, registers for process lifecycle events and resolves the ad
 * unit id. onStop prefetches through fetchAd, and onStart calls showAdIfAvailable, which either
 * shows the cached ad or falls back to a fetch that may show the ad once it loads. appOpenAd,
 * adLoaded and loadTime together decide availability against a remote-config expiry, and the
 * "isOpenAdVisible" preference blocks overlapping shows. fromSplash routes dismissal and failure
 * to splash-screen navigation, and signal reports each load result.
 */
package com.mibenor.psdconverter.common.ads;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.activities.SplashActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.util.Date;

import javax.inject.Inject;

import unnamed.AdConfig;
import unnamed.AdError;
import unnamed.AdLoadError;
import unnamed.AnalyticsEvents;
import unnamed.AppLifecycleObserver;
import unnamed.AppPreferences;
import unnamed.BaseAdManager;
import unnamed.FullScreenCallback;
import unnamed.LifecycleDispatcher;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Logger;
import unnamed.OpenAd;
import unnamed.OpenAdRequest;
import unnamed.RemoteConfig;
import io.reactivex.subjects.PublishSubject;

public class AppOpenAdManager  extends BaseAdManager implements AppLifecycleObserver {
    /**
     * Defaults to false and is passed as loadToShow for fetches started from onStop and after a
     * dismissal, so those fetches only preload.
     */
    public static boolean fetchOnStop;
    /**
     * Passed as loadToShow when a show attempt has to fetch first, so the load callback may show
     * the ad immediately.
     */
    public static boolean fetchOnLoad = true;
    public static final String TAG = "AppOpenAdManager";
    public boolean isShowingAd = false;
    public OpenAd appOpenAd = null;
    /**
     * Epoch milliseconds of the last successful load. At 0 the ad's age equals the whole epoch
     * time, so it counts as expired.
     */
    public long loadTime = 0;
    public boolean adLoaded = false;
    public boolean fromSplash = false;
    public boolean splashTimedOut = false;
    public String openAdId;
    @Inject
    AppClass app;

    @Inject
    FunctionUtils functionUtils;

    @Inject
    AppPreferences prefs;

    public AdConfig adConfig;

    /**
     * Set when a show attempt falls back to fetching. It mutes logging on the next attempt and
     * selects the "after fetch" events when that attempt shows the ad.
     */
    public boolean fetchPending = false;
    public boolean logEnabled = true;
    public Activity currentActivity;
    public boolean adShown;
    public Intent pendingIntent;
    /**
     * Emits true after a load and false after a failure. Being a PublishSubject, it only reaches
     * subscribers that are present at that moment.
     */
    public final PublishSubject<Boolean> signal;

    public AppOpenAdManager() {
        // Injection must come before registration, because the lifecycle callbacks read prefs and
        // functionUtils.
        AppClass.getComponent().inject(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        ensureOpenAdId();
        signal = PublishSubject.create();
    }

    public void resetIsShowingAd() {
        this.isShowingAd = false;
    }

    public void resetFromSplash() {
        this.fromSplash = false;
    }



    public final OpenAdRequest createAdRequest() {
        return new OpenAdRequest.Builder().build();
    }

    /**
     * Each value maps to one SplashActivity method in handleSplashAction.
     */
    public enum SplashAction {
        CANCEL_HANDLER_PAUSE_ADS,
        OPEN_MAIN_ACK,
        INC_SPLASH_TIMEOUT
    }

    public final void logEvent(String eventName)
    {
        if(!logEnabled)
            return;

        AnalyticsEvents.logOpenAds(eventName);
    }

    public final void logAdEvent(String eventName)
    {
        if(!logEnabled)
            return;

        // A name such as "Dismissed" becomes "SplashDismissed" when the last show attempt came
        // from the splash screen.
        if(fromSplash)
        {
            eventName = "Splash" + eventName;
        }
        AnalyticsEvents.logOpenAds(eventName);
    }

    public final void logDebugEvent(String eventName)
    {
    }

    public final void trackEvent(String eventName)
    {
    }

    public final void handleSplashAction(SplashAction action) {
        // Acts only when the remembered activity is a SplashActivity that is still alive.
        // Otherwise the action is silently dropped.
        SplashActivity curAckRef = this
                .currentActivity != null && currentActivity instanceof SplashActivity
                ? (SplashActivity) this.currentActivity
                : null;

        if (!isActivityAlive(curAckRef)) {
            return;
        }

        switch (action) {
            case CANCEL_HANDLER_PAUSE_ADS:
                curAckRef.onSplashFinished();
                break;
            case OPEN_MAIN_ACK:
                curAckRef.openMainActivity();
                break;
            case INC_SPLASH_TIMEOUT:
                curAckRef.showSplash();
                break;
            default:
                break;
        }
    }

    public boolean isAdShown()
    {
        return adShown;
    }

    public boolean isSplashConditionMet(boolean isTimeOut) {
        Logger.e(TAG, "isConSatForShowingOpenAdOnSplash() start");

        boolean result = true;

        // An open count of 2 or less blocks the splash ad. For example, a count of 2 gives false
        // and a count of 3 gives true.
        if(prefs.getAckOpenCount(SplashActivity.TAG) <= 2)
        {
            AnalyticsEvents.logOpenAds("RetSplashOpenCountLess");

            result = false;
        }
        return result;
    }

    public final boolean isActivityAlive(Activity ackObj) {
        return ackObj != null
                && !ackObj.isFinishing() && !ackObj.isDestroyed();
    }

    public final void ensureOpenAdId() {
        // Resolved only while the id is empty, so the first non-empty value from the ad config is
        // kept.
        if (TextUtils.isEmpty(openAdId)) {
            adConfig = getAdConfig();
            openAdId = adConfig.getOpenAds();
        }
    }

    /**
     * Logging is switched off here so the logAdEvent calls inside isAdAvailable2 stay silent
     * during a fetch. showAdIfAvailable switches it back on.
     */
    public void fetchAd(boolean loadToShow) {
        Logger.e(TAG, "open ads fetchAd() start");
        // Stays off until the next showAdIfAvailable call turns it on.
        logEnabled = false;

        boolean isOAEnabled = isOpenAdsEnabled();
        boolean isPaid = prefs.isPaidVersion();

        // Fetching stops if a usable ad is already cached, the user has paid, or open ads are
        // switched off.
        if (isAdAvailable2() || isPaid || !isOAEnabled) {
            Logger.e(TAG, "open ads return: isAdAvl:"+ isAdAvailable2() + " :isPaidVer:" +isPaid + " :isOpenAdsDisabled:" + !isOAEnabled);
            return;
        }

        OpenAdRequest request = createAdRequest();

        ensureOpenAdId();
        boolean stillValid = wasLoadTimeLessThanNHoursAgo();
        Logger.e(TAG, "open ads fetchAd() isLoadTimeLessThanHours: " + stillValid + " isAdLoaded :" + adLoaded);

        // Unlike isAdAvailable2, this check does not require appOpenAd to be non-null. A loaded,
        // unexpired flag alone skips the load.
        if (adLoaded && stillValid) {
            Logger.e(TAG, "Else case");
            return;
        }

        OpenAd.load(
                app,
                openAdId,
                request,
                1,
                new OpenAd.LoadCallback() {
                    @Override
                    public void onLoadFailed(AdLoadError loadAdError) {
                        super.onLoadFailed(loadAdError);

                        Logger.e(TAG, "Open ad onAdFailedToLoad");
                        // Only the flag is cleared. Any earlier appOpenAd object is left in place
                        // but is no longer treated as available.
                        adLoaded = false;

                        if(loadAdError != null)
                        {
                            Logger.e(TAG, "open ad failed to load" + loadAdError.getMessage());
                        }
                        signal.onNext(false);
                    }

                    public void onOpenAdLoaded(OpenAd ad) {
                        super.onLoaded(ad);

                        Logger.e(TAG, "open ad loaded:");

                        // The ad is stored, given the full-screen callback and stamped with its
                        // load time before signal fires, so subscribers see a complete state.
                        adLoaded = true;
                        appOpenAd = ad;
                        appOpenAd.setFullScreenCallback(createFullScreenCallback());
                        loadTime = (new Date()).getTime();

                        signal.onNext(true);

                        if(loadToShow)
                        {
                            if(RemoteConfig.getBoolean("isShowOpenAdAfterFetch"))
                            {
                                AnalyticsEvents.logOpenAds("ShownFromOnAdLoaded");
                                Logger.e(TAG, "Try To Show Ad From OnLoad");

                                // currentActivity is the activity from the last show attempt and
                                // may no longer be on screen. A null value is re-resolved inside
                                // showAdIfAvailable.
                                showAdIfAvailable(currentActivity);
                            }else {
                                AnalyticsEvents.logOpenAds("ShowAdOnLoadedDisFromConfig");
                            }
                        }
                    }

                    @Override
                    public void onLoaded(Object ad) {
                        // The untyped callback casts the ad and delegates. onOpenAdLoaded itself
                        // forwards to the superclass onLoaded.
                        onOpenAdLoaded((OpenAd) ad);
                    }
                });
    }

    public final boolean isOpenAdsEnabled() {
        Logger.e(TAG, "isOpenAdsE()");
        // A missing preference means enabled. The method returns exactly the stored value,
        // defaulting to true.
        boolean result = prefs.getBooleanPref("openAdsEFromRealtimeDb", true);
        if (!result) {
            logDebugEvent("DisFromRealtimeDb");
            Logger.e(TAG, "Open ads disabled from real time db");
            Logger.e(TAG, "isOpenAdsE() disable from realtime db");
        } else {
            Logger.e(TAG, "isOpenAdsE() value:" + result);
            return true;
        }

        return result;
    }

    /**
     * Available means a non-null ad, a set adLoaded flag and an age within the expiry. An expired
     * ad also clears adLoaded as a side effect. For example, with a 4-hour limit, an ad loaded 5
     * hours ago returns false and stays unloaded.
     */
    public boolean isAdAvailable2() {
        Logger.e(TAG, "isAdAvailable() start");
        boolean loadTimeLessThanNHours = wasLoadTimeLessThanNHoursAgo();
        boolean result = appOpenAd != null && adLoaded && loadTimeLessThanNHours;

        if(!loadTimeLessThanNHours)
        {
            Logger.e(TAG, "load time more than limit");
            adLoaded = false;
            logAdEvent("isAdAvlTimeExpired");
            Logger.e(TAG, "isAdAvailable() : Time expired");
        }else
        {
            Logger.e(TAG, "isAdAvailable() : WithinTimeLimit");
            logAdEvent("isAdAvlWithinTimeLimit");
        }

        if(appOpenAd == null)
        {
            trackEvent("isAdAvlAdNull");
            Logger.e(TAG, "isAdAvailable() : appOpenAd null");
            Logger.e(TAG, "appOpenAd is null");
        }else
        {
            logAdEvent("isAdAvlAdNotNull");
            Logger.e(TAG, "isAdAvailable() appOpenAd is not null");
        }

        if(adLoaded)
        {
            logAdEvent("isAdAvlAdLoaded");
            Logger.e(TAG, "isAdAvailable() appOpenAd is loaded");
        }else {
            trackEvent("isAdAvlAdNotLoaded");
            Logger.e(TAG, "isAdAvailable() appOpenAd not loaded");
        }

        if( result )
        {
            logAdEvent("isAdAvlAdAvailable");
            Logger.e(TAG, "isAdAvailable() : ad Avl");
        }else {
            trackEvent("isAdAvlAdNotAvailable");
            Logger.e(TAG, "isAdAvailable() : ad not Avl");
        }

        Logger.e(TAG, "isAdAvailable() end:"+result);
        return result;
    }

    /**
     * The shared "isOpenAdVisible" preference tracks whether an ad is on screen, and
     * showAdIfAvailable refuses to show while it is true.
     */
    public final FullScreenCallback createFullScreenCallback() {
        return new FullScreenCallback() {

            public String eventName = "";

            @Override
            public void onDismissed() {
                eventName = "Dismissed";
                Logger.e(TAG, "onAdDismissedFullScreenContent");

                prefs.putBooleanPref("isOpenAdVisible", false);

                // Navigation after the ad relies on currentActivity still being the splash
                // activity recorded by showAdIfAvailable. pendingIntent is consumed once here.
                if(fromSplash)
                {
                    functionUtils.openNextScreen(currentActivity,pendingIntent);
                    currentActivity.finish();
                    pendingIntent = null;
                }

                logAdEvent(eventName);

                // These are cleared before the refetch so that isAdAvailable2 returns false and
                // fetchAd does not return early.
                appOpenAd = null;
                // Cleared before the refetch so that isAdAvailable2 returns false and fetchAd does
                // not return early.
                isShowingAd = false;

                adLoaded = false;
                // With fetchOnStop at its default of false, the replacement ad is only preloaded,
                // not shown.
                fetchAd(fetchOnStop);
            }

            @Override
            public void onFailedToShow(AdError adError) {
                Logger.e(TAG, "onAdFailedToShowFullScreenContent");

                eventName = "AdFailedShowFullScreen";

                // appOpenAd and isShowingAd are left unchanged. Clearing the flag alone makes the
                // next availability check fail and start a fetch.
                adLoaded = false;

                if(fromSplash)
                {
                    // A failed splash ad sends the user straight on to the main activity.
                    handleSplashAction(SplashAction.OPEN_MAIN_ACK);
                }

                logAdEvent(eventName);
            }

            @Override
            public void onShowed() {
                eventName = "AdShowedFullScreen";

                prefs.putBooleanPref("isOpenAdVisible", true);

                logAdEvent(eventName);
                // isShowingAd stays true until onDismissed, and clearing adLoaded stops the same
                // ad object from being shown twice.
                isShowingAd = true;
                adLoaded = false;
            }
        };
    }

    public final boolean wasLoadTimeLessThanNHoursAgo() {
        long numHours = RemoteConfig.getLong("openAdsExpireTimeInHours");

        Logger.e(TAG, "openAdsExpireTimeInHours:" + numHours);

        Logger.e(TAG, "wasLoadTimeLessThanNHoursAgo() start");
        Logger.e(TAG, "numHours" + numHours);

        // For example, with numHours 4 the limit is 14,400,000 ms, and an ad loaded 3 hours ago
        // (10,800,000 ms) is still valid. With numHours 0, any non-negative age counts as expired.
        long dateDifference = (new Date()).getTime() - loadTime;

        long numMilliSecondsPerHour = 3600000;
        boolean isTimeLessThanNHours = (dateDifference < (numMilliSecondsPerHour * numHours));

        Logger.e(TAG, "wasLoadTimeLessThanNHoursAgo (true means ad is valid, not expired):" + isTimeLessThanNHours);
        Logger.e(TAG, "wasLoadTimeLessThanNHoursAgo() end");

        return isTimeLessThanNHours;
    }

    @SuppressWarnings("UnusedReturnValue")
    public boolean showAdIfAvailable(final Activity activity)
    {
        Logger.e(TAG, " showAdIfAvailable () start");
        // Refuses to show while the preference says an open ad is on screen. The full-screen
        // callback sets and clears that flag.
        if(prefs.getBooleanPref("isOpenAdVisible", false))
        {
            AnalyticsEvents.logOpenAds("WarAlreadyVis");
            return false;
        }

        logEnabled = true;

        if(fetchPending)
        {
            // A fetch from an earlier attempt is still pending, so the repeated availability
            // checks below stay quiet.
            logEnabled = false;
        }

        Logger.e(TAG, "showAdIfAvailable() start");

        // Reset on every call, so any early return reports false.
        adShown = false;

        currentActivity = activity;

        if(currentActivity == null)
        {
            // A null argument falls back to whichever activity functionUtils reports as current.
            currentActivity =functionUtils.getCurrentActivity();
        }

        if(currentActivity == null)
        {
            Logger.e(TAG, "showAdIfAvailable()  cur ack is null");

            logEvent("ShowAdCurAckNull");
            return false;
        }

        if(prefs.isPaidVersion())
        {
            Logger.e(TAG, "showAdIfAvailable()  return paid user");
            logEvent("PaidUser");
            return false;
        }

        // Recomputed on every attempt, so the full-screen callback's splash handling follows the
        // most recent call.
        fromSplash = currentActivity != null && currentActivity instanceof SplashActivity;

        if(fromSplash)
        {
            logEvent("ShowCalledFromSplash");
        }else
        {
            logEvent("ShowCalled");
        }

        if(currentActivity instanceof MainActivity)
        {
            // While "mainAckLessPubConE" is on (the default), the main screen needs at least 2
            // matching files. For example, a size of 1 returns false.
            if(prefs.getBooleanPref("mainAckLessPubConE", true))
            {
                if(prefs.getIntPref("matchingFilesListSize", 0) < 2)
                {
                    AnalyticsEvents.logOpenAds("RetMatchFileCountLess");
                    return false;
                }
            }
        }

        boolean isOAEnabled = isOpenAdsEnabled();
        boolean isOpenFileChooserUsed = prefs.getBooleanPref("openFileChooserUsed", false);

        boolean isIntAdVisible = prefs.getBooleanPref("isIntAdVisible", false);

        // Any one of these three blockers ends the attempt with adShown still false.
        if (!isOAEnabled || isIntAdVisible || isOpenFileChooserUsed) {

            if(isIntAdVisible)
            {
                Logger.e(TAG, "showAdIfAvailable()  return int ad visible");
                trackEvent("IntAdVisible");
            }

            if(!isOAEnabled)
            {
                Logger.e(TAG, "showAdIfAvailable() return open ads disabled");
            }

            if(isOpenFileChooserUsed)
            {
                Logger.e(TAG, "showAdIfAvailable() return file chooser used");
                trackEvent("OpenFileChooserUsed");
            }
            return adShown;
        }

        if(fromSplash && !isSplashConditionMet(true))
        {
            Logger.e(TAG, "showAdIfAvailable() con not satisfied for splash");
            Logger.e(TAG, "return");
            return adShown;
        }

        boolean available = isAdAvailable2();

        Logger.e(TAG, "is open ad avl:" + available + " isShowingAd:" + isShowingAd);

        // Cannot show, so the method fetches instead. Clearing adLoaded first keeps fetchAd's own
        // loaded-and-valid check from skipping the load, and fetchOnLoad lets the load callback
        // show the ad. The splash screen is told to keep waiting meanwhile.
        if ( isShowingAd ||  ! available )
        {
            Logger.e(TAG, "showAdIfAvailable() else case fetch ad");

            Logger.debug(TAG, "Can not show ad.");
            adLoaded = false;
            fetchPending = true;

            handleSplashAction(SplashAction.INC_SPLASH_TIMEOUT);
            fetchAd(fetchOnLoad);
        }else
        {
            Logger.debug(TAG, "Will show ad.");

            boolean isAckAlive = isActivityAlive(currentActivity);
            Logger.e(TAG, "isAckAlive:" + isAckAlive);

            if( isAckAlive )
            {
                if(fromSplash)
                {
                    boolean openNextScreenCalled = prefs.getBooleanPref("isOpenNextAckCalled", false);
                    // If the splash screen has already moved on, the method returns without
                    // showing and leaves fetchPending as it was.
                    if(openNextScreenCalled)
                    {
                        return false;
                    }

                    // The splash screen's own flow is finished before the ad covers it.
                    handleSplashAction(SplashAction.CANCEL_HANDLER_PAUSE_ADS);

                    logEvent("SplashShown");
                }

                adShown = true;
                Logger.e(TAG, "showAdIfAvailable() show called");

                if(fetchPending)
                {
                    logEnabled = true;

                    if(fromSplash)
                    {
                        logEvent("SplashShwnAfterFetchFrmShow");
                    }else
                    {
                        logEvent("ShownAfterFetchFrmShow");
                    }
                }

                // What happens after the show is handled by the full-screen callback attached when
                // the ad loaded.
                this.appOpenAd.show(currentActivity);
            }else
            {
                Logger.e(TAG, "showAdIfAvailable()  ack not alive");
            }

            // Cleared even when the activity was not alive, so a dead activity ends the pending
            // state without showing.
            fetchPending = false;
        }

        Logger.e(TAG, "showAdIfAvailable() end");
        return adShown;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Logger.e(TAG, "app onStop called");

        logEvent("AppOnStopCalled");
        // Going to the background preloads an ad so it is ready for the next onStart.
        fetchAd(fetchOnStop);
        Logger.e(TAG, "onStop");
    }

    @Override
    public void onStart(LifecycleOwner owner)
    {
        Logger.e(TAG, "app onStart start");
        AnalyticsEvents.logOpenAds("AppOnStartCalled");

        // Stores the same value that showAdIfAvailable has already written to adShown.
        adShown = showAdIfAvailable(functionUtils.getCurrentActivity());

        Logger.e(TAG, "onStart end");
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Creation and destruction are handed to LifecycleDispatcher rather than handled here.
        LifecycleDispatcher.onCreate(this, owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Logger.e(TAG, "app onResume called");
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Logger.e(TAG, "app onPause");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        LifecycleDispatcher.onDestroy(this, owner);
    }
}
