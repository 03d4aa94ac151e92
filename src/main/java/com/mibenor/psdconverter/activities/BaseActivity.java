/*
 * Base screen for the app's activities. onCreate injects dependencies, registers with EventBus and
 * applies the stored locale. It then inflates the subclass layout from getLayoutId into the shared
 * frame and loads the bottom banner. After that it calls the subclass's initViews, attaches the
 * top banner and may show the open-screen dialog. Banners are paused and resumed by lifecycle
 * callbacks, by RefreshEvent posts and by a connectivity receiver that is live only between
 * onStart and onStop. isPurchased and adsDisabled are re-read from preferences on each onResume
 * and decide whether banners are resumed, hidden or loaded.
 */
package com.mibenor.psdconverter.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdView;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.BaseFragment;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AckDialogManager;
import unnamed.AnalyticsEvents;
import unnamed.AppPreferences;
import unnamed.BannerAdManager;
import unnamed.BannerHelper;
import unnamed.CleanupHelper;
import unnamed.ConfigStore;
import unnamed.NetworkUtils;
import unnamed.CrashReporting;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventHelper;
import unnamed.FileNameHelper;
import unnamed.ActivityLauncher;
import unnamed.FragmentNavigator;
import unnamed.Navigator;
import unnamed.Logger;
import unnamed.RefreshEvent;
import unnamed.ResourceReleaser;
import unnamed.SessionManager;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TaskExecutor;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Only results with this request code clear the share-dialog flag and resume banners; every
     * other code goes straight to the superclass.
     */
    private static final int ACK_REQUEST_CODE =  89;
    public boolean allowInterstitial = true;
    public String activityTag;
    public View contentView;
    public Toolbar toolbar;

    @Inject
    public AppPreferences prefs;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    FileNameHelper fileNameHelper;
    @Inject
    BannerAdManager adManager;
    @Inject
    public BannerHelper bannerHelper;

    @Inject
    public SessionManager sessionManager;
    /**
     * isPurchased holds prefs.isFreeVersion() and adsDisabled is its negation. Both are set in
     * onCreate and again in every onResume, so a preference change takes effect on the next
     * resume.
     */
    public boolean isPurchased;
    public boolean adsDisabled;
    @Inject
    AckDialogManager ackDialogManager;

    @Inject
    CleanupHelper cleanupHelper;
    @Inject
    ResourceReleaser resourceReleaser;
    /**
     * Set from the result of showIfNeeded in showAckDialogOnOpen; once true, this instance makes
     * no further open-screen attempt.
     */
    public boolean interstitialShown;
    public Handler handler;
    public FragmentNavigator fragmentNavigator;
    public long startTime = 0;
    public AdView bannerAdView;
    public AdView topBannerAdView;
    public LinearLayout bannerContainer, topBannerContainer;
    public boolean permissionsGranted;
    public boolean admobAcBannerLoaded;
    public boolean admobBannerLoaded;
    @Inject
    public EventHelper eventHelper;
    public boolean topBannerEnabled;

    @Inject
    public TaskExecutor permissionManager;
    @Inject
    public FunctionUtils functionUtils;
    @Inject
    public ConfigStore screenSecurity;
    public BaseFragment currentFragment;

    public Navigator navigator = new Navigator();
    public ActivityLauncher activityLauncher = new ActivityLauncher();
    public final String TAG = getClass().getSimpleName();
    /**
     * Flags a subclass clears in initViews to keep the interstitial from showing when the
     * screen opens (see showAckDialogOnOpen). showInterstitial starts as the free-version state
     * and gates PsdLayersActivity's rewarded ad.
     */
    public boolean adsEnabled = true;
    public boolean showAdOnStart = true;
    public boolean interstitialAllowed = true;
    public boolean shouldShowAckDialog = true;
    public boolean skipInterstitial;
    public boolean showInterstitial;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is cleared before resumeBannerAds runs, because resumeBannerAds returns early
        // while that preference is still true.
        if (requestCode == ACK_REQUEST_CODE) {
            prefs.putBooleanPref("isShareDialogVisible", false);
            EventBus.getDefault().post(new RefreshEvent("sharedFilesAckResult"));
            resumeBannerAds();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injected fields read below (prefs, screenSecurity, permissionManager, adManager) are
        // filled here, so this must come first.
        AppClass.getComponent().injectBaseActivity(this);
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!screenSecurity.isScreenCaptureAllowed()) {
            // FLAG_SECURE: blocks screenshots and screen recording
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Runs before setContentView so the inflated layout resolves strings in the stored
        // language.
        applyLocale();
        setContentView(R.layout.activity_base);
        handler = new Handler();
        activityTag = getClass().getSimpleName();
        AnalyticsEvents.logActivityLaunched(activityTag);
        // Per-screen open counter keyed by the class simple name: a stored 4 becomes 5 on this
        // launch.
        long screenOpenCount = prefs.getAckOpenCount(activityTag);
        prefs.putAckOpenCount(activityTag, screenOpenCount + 1);
        isPurchased = prefs.isFreeVersion();
        adsDisabled = !isPurchased;
        showInterstitial = isPurchased;
        fragmentNavigator = new FragmentNavigator(this);
        // Captured once at creation; later grants reach permissionManager through
        // onRequestPermissionsResult.
        permissionsGranted = permissionManager.hasPermissions(this);
        FrameLayout framelayout = findViewById(R.id.content_detail);
        // Inflated with a null parent and then added to the frame, so the toolbar is looked up
        // inside contentView.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        toolbar = contentView.findViewById(R.id.toolbar);
        framelayout.addView(contentView);
        bannerContainer = findViewById(R.id.linBannerAd);
        // bannerContainer must be found before this call, which clears it when a banner exists.
        // initViews runs after it, once contentView and toolbar are set.
        reloadBannerAds();
        initViews(contentView);
        // Looked up after initViews. If the layout has no top container, attachTopBanner falls
        // back to the current fragment's root view.
        topBannerContainer = contentView.findViewById(R.id.linBanTop);
        // The top banner counts as enabled when "topBanE" has never been stored.
        topBannerEnabled = prefs.getBooleanPref("topBanE", true);
        attachTopBanner();
        showAckDialogOnOpen();
    }

    @Override
    public void onDestroy() {
        // Cleanup and resource release run on every screen except MainActivity, and only while
        // isPurchased is true.
        if (!(this instanceof MainActivity) && isPurchased) {
            cleanupHelper.cleanUp();
            resourceReleaser.releaseResources();
        }
        adManager.releaseBanner(bannerAdView);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The flag lives in preferences, so it is reset here; otherwise a stale true would keep
        // resumeBannerAds returning early on later screens.
        prefs.putBooleanPref("isShareDialogVisible", false);
        super.onDestroy();
    }

    /**
     * MAIN_ORDERED delivers on the main thread through a queue, even when the post comes from that
     * thread. Types are compared case-insensitively, and empty or unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent != null)
            if (!TextUtils.isEmpty(refreshEvent.getType())) {
                if ("pauseBannerAd".equalsIgnoreCase(refreshEvent.getType())) {
                    pauseBannerAds();
                } else if ("resumeBannerAd".equalsIgnoreCase(refreshEvent.getType())) {
                    resumeBannerAds();
                } else if ("hideAdsSubPurchased".equalsIgnoreCase(refreshEvent.getType())) {
                    hideBannerAds();
                }
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by initToolbar closes the screen. Every other item returns false
        // and is left to other handlers.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // permissionManager gets the result first, along with this activity, and the framework
        // gets it after.
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Re-read on return so a changed state applies. Banners are resumed first and then hidden
        // again when adsDisabled is true.
        isPurchased = prefs.isFreeVersion();
        adsDisabled = !isPurchased;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        if (adsDisabled) {
            hideBannerAds();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 on, the receiver listens for the system connectivity broadcast on this
        // context. Below that, it listens for a local "internetStatusChange" broadcast. onStop
        // must unregister through the same branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        else
            LocalBroadcastManager.getInstance(this).registerReceiver(this.connectivityReceiver, new IntentFilter("internetStatusChange"));
    }

    @Override
    public void onStop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            unregisterReceiver(this.connectivityReceiver);
        else
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.connectivityReceiver);

        super.onStop();
    }

    public abstract int getLayoutId();

    /**
     * With no extras the connection is assumed to be up. It counts as offline only when the extra
     * and NetworkUtils both say so. A reload happens only when no banner is visible.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            boolean hasConnection = true;
            if (bundle != null) {
                boolean connected = NetworkUtils.isConnected();
                boolean isInternetConnected = bundle.getBoolean("internetStatus");
                if (!isInternetConnected && !connected) {
                    hasConnection = false;
                }
            }
            // isShown is false when the view or any ancestor is hidden, as after hideBannerAds
            // sets the container GONE. reloadBannerAds still stops after initAdViews while
            // adsDisabled is true.
            if ((bannerAdView == null || !bannerAdView.isShown()) && hasConnection) {
                reloadBannerAds();
            }
        }
    };
    public boolean hasSavedState;

    public boolean canShowBanner() {
        return true;
    }

    /**
     * Only the bottom container is hidden. The top banner gets pause() and nothing more.
     */
    public void hideBannerAds() {
        if (topBannerAdView != null) {
            topBannerAdView.pause();

        }
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    public void hideToolbar() {
        // Looks the toolbar up again from the activity on every call and overwrites the field set
        // in onCreate.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the toolbar found in contentView during onCreate and searches the activity only when
     * that is null. It returns null when neither lookup finds one, and no title is set in that
     * case.
     */
    public Toolbar initToolbar(String title) {

        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(title);

            }
        }

        return toolbar;
    }

    public abstract void initViews(View root);

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    public boolean usesBackNavigation() {
        return false;
    }

    public void pauseBannerAds() {
        // Exceptions from the ad views are reported as non-fatal rather than rethrown, so
        // event-driven calls cannot crash the screen.
        try {
            if (bannerAdView != null) {
                bannerAdView.pause();
            }
            if (topBannerAdView != null) {
                topBannerAdView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporting.reportNonFatal(e);
        }
    }

    public void resumeBannerAds() {
        // Banners stay paused while ads are disabled or while the share-dialog preference is true,
        // until onActivityResult clears that preference.
        if (adsDisabled) {
            Logger.e(activityTag, "return");
            return;
        }
        try {
            if (prefs.getBooleanPref("isShareDialogVisible", false)) {
                Logger.e(activityTag, "return");
                return;
            }
            if (bannerAdView != null) {
                bannerAdView.resume();
            }
            if (topBannerAdView != null) {
                topBannerAdView.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporting.reportNonFatal(e);
        }
    }

    public void setCurrentFragment(BaseFragment baseFragment) {
        this.currentFragment = baseFragment;
    }

    public void attachTopBanner() {
        // When the activity layout has no linBanTop, call this after setCurrentFragment; the
        // container found through the fragment is cached for later calls. Nothing is attached
        // while topBannerEnabled is false or no top banner exists.
        if (topBannerContainer == null) {
            if (currentFragment != null && currentFragment.getRootView() != null) {
                topBannerContainer = currentFragment.getRootView().findViewById(R.id.linBanTop);
            }
        }
        if (this.topBannerEnabled) {
            if ((topBannerContainer != null) && topBannerAdView != null) {
                adManager.addBannerToContainer(topBannerContainer, topBannerAdView);
            }
        }
    }

    /**
     * The new configuration carries only the locale and is applied to the base context's
     * resources. Locale.setDefault also changes the process-wide default.
     */
    public void applyLocale() {
        String language = prefs.getLocale();
        Locale locale;
        locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Synchronized on the activity. MainActivity takes its bottom banner from getMainBannerAd,
     * other screens from getBannerAd, and the top banner is fetched again on every call.
     */
    public final synchronized void initAdViews() {
        if (this instanceof MainActivity) {
            bannerAdView = adManager.getMainBannerAd(this);
        } else {
            bannerAdView = adManager.getBannerAd(this);
        }
        topBannerAdView = adManager.getTopBannerAd(this);
    }

    public boolean isInterstitialShown() {
        return interstitialShown;
    }

    public void showAckDialogOnOpen() {
        // Subclasses must change these flags inside initViews, because this runs at the end of
        // onCreate. After the flags, allowInterstitial, no earlier show and isPurchased must all
        // hold.
        if (!adsEnabled || !showAdOnStart || !interstitialAllowed || skipInterstitial) {
            return;
        }
        if (allowInterstitial && !interstitialShown && isPurchased) {
            interstitialShown = ackDialogManager.showIfNeeded(this, AckDialogManager.Trigger.ACK_OPEN);
        }
    }

    public void showToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The interstitial a ticked grid checkbox may bring (SelectionHelper), for free users on
     * screens that allow ads; true when it was shown.
     */
    public boolean showSelectionInterstitial() {
        // Unlike showAckDialogOnOpen, this ignores and leaves unchanged interstitialShown, so it
        // can still show after the open-screen dialog.
        if (!isPurchased || !adsEnabled) {
            return false;
        }
        return ackDialogManager.showIfNeeded(this, AckDialogManager.Trigger.ACK_OPEN);
    }

    public TaskExecutor getPermissionManager() {
        return permissionManager;
    }

    public final void reloadBannerAds() {
        // The ad views are fetched even when ads are disabled, so topBannerAdView exists for
        // attachTopBanner. The container is emptied before adding, so repeated calls, such as
        // those from the connectivity receiver, leave one banner.
        initAdViews();
        if (adsDisabled) {
            Logger.e(activityTag, "return");
            return;
        }
        Logger.log(activityTag, "isAdmobBAdLoaded: " + admobBannerLoaded + " : isAdmobBAdAcLoaded" + admobAcBannerLoaded, false);
        if (bannerAdView != null) {
            bannerContainer.removeAllViews();
            adManager.addBannerToContainer(bannerContainer, bannerAdView);
        }
    }
}
