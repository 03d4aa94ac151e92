/*
 * Runs the main screen: a navigation drawer and toolbar menu that open other screens and dialogs,
 * plus launch analytics. isAndroid10Above, taken from storageAccess.isScopedStorage(), chooses
 * between two paths: storage access and deep links through deepLinkHelper, or a scoped path with a
 * deep-link fragment. initViews injects the helpers, logs usage events, builds the result and back
 * handlers and the navigation manager, wires the drawer, handles the launch intent and may request
 * notification permission. Activity results fan out to hosted fragments, then to
 * activityResultHandler. onDestroy releases the helpers.
 */
package com.mibenor.psdconverter.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.ads.AppOpenAdManager;
import com.mibenor.psdconverter.common.copiedfiles.CopiedExtActivity;
import com.mibenor.psdconverter.fragments.BaseFragment;
import com.mibenor.psdconverter.internalstorage.FileChooserActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityResultHandler;
import unnamed.AdManager;
import unnamed.AnalyticsEvents;
import unnamed.BackPressHandler;
import unnamed.CacheManager;
import unnamed.CrashReporting;
import unnamed.DeepLinkHelper;
import unnamed.DialogHelper;
import unnamed.EmailDialog;
import unnamed.FragmentHost;
import unnamed.InAppHelper;
import unnamed.InstallHelper;
import unnamed.IntentHandler;
import unnamed.LifecycleHelper;
import unnamed.Logger;
import unnamed.MoreAppsPromoManager;
import unnamed.NavigationManager;
import unnamed.PermissionHelper;
import unnamed.RefreshEvent;
import unnamed.ReviewHelper;
import unnamed.SdcardHelper;
import unnamed.ShareHelper;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Inject
    InAppHelper inAppHelper;
    @Inject
    LifecycleHelper lifecycleHelper;
    @Inject
    ShareHelper shareHelper;
    @Inject
    ReviewHelper reviewHelper;
    @Inject
    DialogHelper youtubeHelper;
    @Inject
    AdManager storageAccess;
    @Inject
    MoreAppsPromoManager moreAppsHelper;
    @Inject
    SdcardHelper sdcardHelper;
    @Inject
    InstallHelper installHelper;
    @Inject
    DeepLinkHelper deepLinkHelper;
    @Inject
    AppOpenAdManager appOpenAdManager;
    @Inject
    IntentHandler intentHandler;

    /**
     * Set in initViews and read by logUserInfo, logAndroidVersion and onNewIntent to choose their
     * branch.
     */
    public boolean isAndroid10Above;

    public NavigationView navigationView;
    public EmailDialog actionHelper;
    public DrawerLayout drawerLayout;
    public FragmentHost fragmentHost;
    public ActivityResultHandler activityResultHandler;
    public BackPressHandler backPressHandler;

    public NavigationManager navigationManager;

    /**
     * Held from onCreateOptionsMenu so updateMenuVisibility can hide the purchase item; null until
     * the menu is created.
     */
    public Menu optionsMenu;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Turns the title into an event name: "Rate App (Free)" loses whitespace to become
        // "RateApp(Free)", then loses the bracketed part to become "RateApp", giving
        // "SideMenuRateApp". Any failure, such as a null title, is reported as non-fatal and the
        // item is still handled.
        try {
            String title = item.getTitle().toString();
            String titleNoSpace = title.replaceAll("\\s+","");
            String titleFinal = titleNoSpace.replaceAll("\\((.*?)\\)","");
            AnalyticsEvents.logStandardEvent("SideMenu" + titleFinal);
        }catch (Exception e) {
            CrashReporting.reportNonFatal(e);
            e.printStackTrace();
        }
        switch (item.getItemId()) {
            case R.id.action_copied_files:
                navigator.openActivity(this,CopiedExtActivity.class,null);
                break;
            case R.id.action_change_lang:
                actionHelper.changeLanguage();
                break;
            case R.id.action_mail:
                actionHelper.sendEmail(getString(R.string.contact_email_header));
                break;
            case R.id.action_settings:
                navigator.openActivity(this,SettingsActivity.class,null);
                break;
            case R.id.action_inapp:
                functionUtils.showPurchaseDialog(this,inAppHelper);
                break;
            case R.id.action_rate:
                actionHelper.rateApp();
                break;
            case R.id.action_share:
                actionHelper.shareApp();
                break;
            case R.id.action_apps:
                moreAppsHelper.showMoreAppsDialogFromMenu(this);
                break;
            case R.id.action_internalStorage:
                Intent storageIntent = new Intent(MainActivity.this, FileChooserActivity.class);
                startActivity(storageIntent);
                break;
            case R.id.action_debug_settings:
                Intent debugSettingsIntent = new Intent(MainActivity.this, DebugSettingsActivity.class);
                startActivity(debugSettingsIntent);
                break;
            case R.id.action_my_pdfs:
                Intent convertedFilesIntent=new Intent(MainActivity.this, ConvertedFilesActivity.class);
                startActivity(convertedFilesIntent);
                break;
            // With no SD card path, a toast is shown and the method returns early, leaving the
            // drawer open; every other case falls through to close it.
            case R.id.action_sdcard:
                String sdcardPath = sdcardHelper.getSdcardPath();
                if (!TextUtils.isEmpty(sdcardPath)) {
                    Intent sdcardIntent = new Intent(MainActivity.this, FileChooserActivity.class);
                    sdcardIntent.putExtra("filePath", sdcardPath);
                    startActivity(sdcardIntent);
                } else {
                    Toast.makeText(MainActivity.this, R.string.noSdcardFound, Toast.LENGTH_LONG).show();
                    return true;
                }
                break;
        }

        // Reached after every item except the missing SD card case, including ids not matched
        // above.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }


    @Override
    public void initViews(View rootView) {

        // Injection runs first because the injected helpers are used throughout the rest of setup.
        AppClass.getComponent().inject(this);
        showAdOnStart = false;
        actionHelper = new EmailDialog(this);
        prefs.putBooleanPref("openFileChooserUsed",false);
        // Resets the open-ad manager's showing and from-splash states each time the main screen is
        // set up.
        appOpenAdManager.resetIsShowingAd();
        appOpenAdManager.resetFromSplash();
        initToolbar(getString(R.string.appForExt));
        // Must be set before logUserInfo and logAndroidVersion, which both branch on it.
        isAndroid10Above = storageAccess.isScopedStorage();
        logUserInfo();

        // Without scoped storage the deep-link helper requests storage access. With it, the
        // recent-files cache is cleared once, guarded by a stored flag so later launches keep the
        // cache.
        if (!isAndroid10Above) {
            if (null != deepLinkHelper) {
                deepLinkHelper.requestStorageAccess(this);
            }
        } else {
            boolean isRecentCacheCleared = prefs.getBooleanPref("isRecentCacheClearedForAnd10Above",false);
            if (!isRecentCacheCleared) {
                CacheManager.getInstance().getRecentCache().clear();
                prefs.putBooleanPref("isRecentCacheClearedForAnd10Above",true);
            }
        }
        logAndroidVersion();
        // The result and back handlers and the navigation manager are built before the drawer is
        // wired; fragmentHost comes from the navigation manager and is what onActivityResult
        // walks.
        activityResultHandler = new ActivityResultHandler(this);
        activityResultHandler.start();
        backPressHandler = new BackPressHandler(this);
        navigationManager = new NavigationManager(this);
        navigationManager.init();
        fragmentHost = navigationManager.getFragmentHost();
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        navigationView = rootView.findViewById(R.id.nav_view);
        // The toggle is given the toolbar after initToolbar has run earlier in this method;
        // syncState aligns the toggle icon with the drawer's current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        actionHelper.setupNavigationView(navigationView);
        // The storage menu entries are set up only on scoped storage.
        if (isAndroid10Above) {
            storageAccess.setupStorageMenu(navigationView);
        }
        setupMoreApps();

        inAppHelper.initBilling(this);
        intentHandler.setScreenName("ViewerApplication");
        intentHandler.attach(this);
        intentHandler.initialize(this);
        // The launch intent goes to both intentHandler and deepLinkHelper here; onNewIntent later
        // sends new intents to one or the other by isAndroid10Above.
        intentHandler.handleIntent(this,getIntent());
        intentHandler.setScreenName("ViewerApplication");
        deepLinkHelper.processIntent(getIntent(), this);
        // On Android 13 and later the notification permission is requested when not yet granted;
        // the answer comes back to onRequestPermissionsResult under request code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go first to each BaseFragment the host holds, then to activityResultHandler,
        // then to the superclass; each null check skips a stage whose object is not set.
        if (fragmentHost != null && fragmentHost.getFragments() != null) {
            List<Fragment> fragments = fragmentHost.getFragments();
            for (Fragment frag : fragments) {
                if (frag instanceof BaseFragment) {
                    frag.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        if (activityResultHandler != null) {
            activityResultHandler.handleResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; otherwise backPressHandler decides what happens.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            backPressHandler.handle();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        // Stored before updateMenuVisibility runs, because that method looks up the purchase item
        // in it.
        optionsMenu = menu;

        updateMenuVisibility();
        return true;
    }

    /**
     * Runs the framework's back behaviour directly, skipping the drawer check in onBackPressed.
     */
    public void callBackPressed() {
        super.onBackPressed();
    }

    /** Closes the app from the exit dialog. */
    public void exitApp() {
        finish();
    }

    public MoreAppsPromoManager getMoreAppsHelper() {
        return moreAppsHelper;
    }

    @Override
    public void onDestroy() {
        // Helpers are released before super.onDestroy; adManager, bannerHelper and eventHelper are
        // inherited fields.
        if (lifecycleHelper != null) {
            lifecycleHelper.destroy();
        }
        if (moreAppsHelper != null) {
            moreAppsHelper.setListOtherAppToNullOnExit();
        }
        adManager.release();
        bannerHelper.release();
        eventHelper.release();
        inAppHelper.release();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent event) {
        super.onEvent(event);
        Logger.log(TAG," MainAck onEvent start");
        if (event != null) {
            String type = event.getType();
            Logger.log(TAG," MainAck type:" + type);
            if (!TextUtils.isEmpty(type) && "realTimeDbValueRec".equalsIgnoreCase(type)) {
                functionUtils.updateOtherAppsView(this,moreAppsHelper);
            }

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log("new","new");
        intentHandler.handleIntent(MainActivity.this,intent);
        // On scoped storage, the new intent's data Uri, which may be null, goes to the deep-link
        // fragment; otherwise deepLinkHelper processes the whole intent. intentHandler sees the
        // intent in both cases.
        if (isAndroid10Above) {
            if (null != navigationManager) {
                Uri uri = intent.getData();
                navigationManager.getDeepLinkFragment().handleDeepLink(uri);
            }
        } else {
            deepLinkHelper.processIntent(intent, MainActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_fb_share:
                AnalyticsEvents.logActionBar("FbShare");
                shareHelper.shareApp(this);
                break;
            case R.id.action_yt_sub:
                AnalyticsEvents.logActionBar("YouTube");
                youtubeHelper.openChannel(this,functionUtils);
                break;
            case R.id.action_purchase:
                functionUtils.showPurchaseDialog(this,inAppHelper);
                AnalyticsEvents.logActionBar("InApp");
                break;
            case R.id.action_settings:
                AnalyticsEvents.logActionBar("Settings");
                navigator.openActivity(this,SettingsActivity.class,null);
                break;
            default:
                break;
        }
        // Every item, matched or not, is reported as consumed.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // notification permission request
        if (requestCode == 1001) {
            // An empty grantResults, as when the request is cancelled, counts as not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.log(TAG,"Permission  granted");
                AnalyticsEvents.logNotification("NotPerGranted");
            } else {
                Logger.log(TAG,"Permission  not granted");
                AnalyticsEvents.logNotification("NotPerNotGranted");
                // When the system would not show a rationale, the app's own permission dialog is
                // shown instead.
                if (!PermissionHelper.shouldShowRationale(this,
                        Manifest.permission.POST_NOTIFICATIONS)) {
                    youtubeHelper.showPermissionDialog(this);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isInstallAltAppCLicked = prefs.getBooleanPref("installAltAppBtnUsed",false);
        if (isInstallAltAppCLicked) {
            // The flag is cleared before the install check, so one button use leads to one check
            // on the next resume.
            prefs.putBooleanPref("installAltAppBtnUsed",false);
            youtubeHelper.checkInstall(this,installHelper);
        }
    }

    public final void updateMenuVisibility() {
        // Only hides: for paid users the purchase entries in the options menu and in the drawer
        // are hidden, and nothing here makes them visible again. Either menu may not exist yet,
        // hence the null checks.
        if (prefs.isPaidVersion()) {
            if (optionsMenu != null) {
                MenuItem purchaseItem = optionsMenu.findItem(R.id.action_purchase);
                if (purchaseItem != null) {
                    purchaseItem.setVisible(false);
                }
            }

            if (navigationView != null) {
                Menu menu = navigationView.getMenu();
                if (menu != null) {
                    MenuItem inAppItem = menu.findItem(R.id.action_inapp);
                    if (inAppItem != null) {
                        inAppItem.setVisible(false);
                    }
                }
            }
        }
    }

    public final void logAndroidVersion() {
        // Each device event is logged once per install, guarded by its own stored flag. On scoped
        // storage, AndroidUpgradedTo11OrAbove is also logged when isAndroidLessThan11 is set at
        // that point. Without scoped storage, isAndroidLessThan11 is written on every run.
        if (isAndroid10Above) {
            boolean isAndroid10AboveEventLogged = prefs.getBooleanPref("isAndroid10AboveEventLogged",false);
            if (!isAndroid10AboveEventLogged) {
                boolean isAndroidLessThan11 = prefs.getBooleanPref("isAndroidLessThan11",false);
                if (isAndroidLessThan11) {
                    AnalyticsEvents.logEventName("AndroidUpgradedTo11OrAbove");
                }
                prefs.putBooleanPref("isAndroid10AboveEventLogged",true);
                AnalyticsEvents.logEventName("Android10AboveDevice");
            }
        } else {
            prefs.putBooleanPref("isAndroidLessThan11",true);
            boolean isUptoAndroid10EventLogged = prefs.getBooleanPref("isUptoAndroid10EventLogged",false);
            if (!isUptoAndroid10EventLogged) {
                AnalyticsEvents.logEventName("Android10UptoDevice");
                prefs.putBooleanPref("isUptoAndroid10EventLogged",true);
            }
        }
    }

    public final void logUserInfo() {
        // These version events are logged on every launch, with the version code and name built
        // into the event names.
        AnalyticsEvents.logEventName("UserAppVerCode21");

        AnalyticsEvents.logEventName("UserAppVerName6.1");


        // A missing flag reads as true, so UserFirstTime is logged on the first run only and the
        // flag is then stored as false.
        boolean isInstalledFirstTime = prefs.getBooleanPref("isInstalledFirstTime",true);
        if (isInstalledFirstTime) {
            AnalyticsEvents.logEventName("UserFirstTime");
            prefs.putBooleanPref("isInstalledFirstTime",false);
        }

        // isAndroidLessThan11 marks an earlier run without scoped storage; on a scoped run it
        // triggers UserAnd10AbvUpgraded and is then cleared, so that event fires once per change.
        if (isAndroid10Above) {
            AnalyticsEvents.logEventName("UserAnd10Abv");
            boolean isAndroidLessThan11 = prefs.getBooleanPref("isAndroidLessThan11",false);
            if (isAndroidLessThan11) {
                AnalyticsEvents.logEventName("UserAnd10AbvUpgraded");
                prefs.putBooleanPref("isAndroidLessThan11",false);
            }
        } else {
            AnalyticsEvents.logEventName("UserAnd10Upto");
            prefs.putBooleanPref("isAndroidLessThan11",true);
        }
    }

    public final void setupMoreApps() {
        functionUtils.addOtherAppsView(this,moreAppsHelper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

}
