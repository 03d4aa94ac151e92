/*
 * Launch screen that records open counters, chooses between a paid and a free path, and hands off
 * either to a SplashController or straight to the next screen. onCreate must run the component
 * injection first, since every later step reads injected fields. Paid users skip the splash once
 * their stored open count passes the configured maximum; free users always get a controller plus
 * two banner views, and their count is reset to zero. Drawing is gated by onPreDraw, which
 * detaches itself and starts the controller, and onSplashFinished releases the banners before
 * notifying the controller.
 */
package com.mibenor.psdconverter.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.ads.AppOpenAdManager;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.AdController;
import unnamed.AdManager;
import unnamed.AnalyticsEvents;
import unnamed.AppPreferences;
import unnamed.BannerAdLoader;
import unnamed.ConfigStore;
import unnamed.Logger;
import unnamed.SplashController;
import unnamed.TaskExecutor;

public class SplashActivity extends Activity implements ViewTreeObserver.OnPreDrawListener {

    public static String TAG = "SplashActivity";

    public LinearLayout contentLayout;
    public ImageView splashImage;

    @Inject
    AppPreferences preferences;
    @Inject
    ConfigStore appConfig;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    BannerAdLoader adLoader;
    @Inject
    AdController adController;
    @Inject
    TaskExecutor permissionManager;
    @Inject
    AppOpenAdManager appOpenAdManager;
    @Inject
    AdManager consentHelper;
    /**
     * Stays null on the paid path once the show limit is passed, because onCreate then opens the
     * next screen without creating it; onPreDraw and showSplash both need it set.
     */
    public SplashController splashController;

    public LinearLayout bottomAdLayout, osAdLayout;
    /**
     * Created only on the free path, which is why destroyAdViews checks each view for null before
     * destroying it.
     */
    public AdView bottomAdView, osAdView;

    public void onSplashFinished() {
        // Banners are torn down before the controller is told the splash is over.
        destroyAdViews();
        if (splashController != null) {
            splashController.onSplashFinished();
        }
    }

    public void openMainActivity() {
        Logger.e(TAG, "openMainAct");
        functionUtils.openNextScreen(SplashActivity.this, getIntent());
    }

    public final void destroyAdViews() {
        if (osAdView != null) {
            osAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
    }

    public void applyLocale() {
        String lang = preferences.getLocale();
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // Unlike the Locale.setDefault call in onCreate, this also pushes the locale into the base
        // context's resource configuration, so resource lookups follow the stored language.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppClass.getComponent().inject(this);

        // Set the layout for the Splash Screen
        setContentView(R.layout.activity_splash);

        // Needs injected fields, so it must stay after the inject call; the consent info from
        // consentHelper is handed to permissionManager.
        permissionManager.setConsentInfo(consentHelper.getConsentInfo());
        // Both flags are reset to false on every launch of this screen.
        preferences.putBooleanPref("isOpenAdVisible", false);
        preferences.putBooleanPref("isOpenNextAckCalled", false);
        // Per-screen counter keyed by TAG, raised by one each time onCreate runs.
        long openCount = preferences.getAckOpenCount(TAG);
        openCount++;
        preferences.putAckOpenCount(TAG, openCount);


        // Set the locale for the current app instance
        String localeString = preferences.getLocale();
        Locale locale = new Locale(localeString);
        Locale.setDefault(locale);

        AnalyticsEvents.logScreen(getClass().getSimpleName());

        // Retrieve the content layout and splash image view
        contentLayout = findViewById(R.id.content);
        splashImage = findViewById(R.id.img_splash);

        // create splash controller based on is paidVersion or not
        // Check the number of times the splash screen is opened
        boolean paidVersion = preferences.isPaidVersion();
        // Example: with a stored count of 3 and a maximum of 3 from appConfig, a paid launch
        // stores 4, and since 4 > 3 the splash is skipped; with a stored 2 it stores 3 and the
        // splash still shows.
        final int splashScreenOpenCount = preferences.getSplashOpenCount() + 1;
        preferences.setSplashOpenCount(splashScreenOpenCount);
        if (paidVersion) {
            if (splashScreenOpenCount > appConfig.getMaxSplashShows()) {
                openMainActivity();
            } else {
                splashController = new SplashController(this, contentLayout, splashImage, getIntent());
            }
        } else {
            splashController = new SplashController(this, contentLayout, splashImage, getIntent());

            // Free launches overwrite the count with 0, so a later paid launch counts again from
            // 1.
            preferences.setSplashOpenCount(0);
            bottomAdLayout = findViewById(R.id.linAdBottom);
            osAdLayout = findViewById(R.id.linAdOs);

            bottomAdView = adLoader.createBottomAdView(this);
            osAdView = adLoader.getOsAdView();

            // Each banner is attached to its container before loadAds is called.
            adLoader.addBannerToContainer(osAdLayout, osAdView);
            adLoader.addBannerToContainer(bottomAdLayout, bottomAdView);

            adLoader.loadAds(this);
        }

        applyLocale();

        // A null controller simply skips the enable and init steps.
        if (adController != null) {
            adController.setEnabled(true);
            adController.init(this);
        }

    }

    @Override
    public boolean onPreDraw() {
        // Prevent any further onPreDraw calls
        splashController.getViewTreeObserver().removeOnPreDrawListener(this);

        // With the listener already removed, start runs once rather than on every later frame;
        // returning true lets the pending frame draw.
        splashController.start();

        return true;
    }

    public void showSplash() {
        splashController.showSplash();
    }

    public boolean isOpenAdAvailable() {
        // Reports the isAdShown value of appOpenAdManager.
        return appOpenAdManager.isAdShown();
    }
}
