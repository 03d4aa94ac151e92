/*
 * Drives the app's start screens and main screen under Robolectric, one user journey per test, and
 * checks the preferences, logs, dialogs and started intents that each step leaves behind. setUp
 * rebuilds the process-wide lifecycle, attaches it to this test's application, resets the billing
 * client and the verifier key, and saves the default locale; tearDown undoes the same state, so
 * each test starts as a fresh process. Screens are built through ActivityController, the main
 * looper is advanced by fixed millisecond amounts with idle, and the next screen is read from the
 * shadow's queue of started intents. Paid-user cases add a purchase to the billing client and give
 * the verifier that client's signing key before anything is built.
 */
package com.mibenor.psdconverter.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.ads.AppOpenAdManager;
import com.mibenor.psdconverter.fragments.ChildFilesFragment;
import com.mibenor.psdconverter.fragments.ConFilesFragment;
import com.mibenor.psdconverter.fragments.MatchingFilesFragment;
import com.mibenor.psdconverter.fragments.RecentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.observers.TestObserver;
import unnamed.AppPreferences;
import unnamed.BillingClient;
import unnamed.CacheManager;
import unnamed.FullScreenAdCallback;
import unnamed.OpenAd;
import unnamed.SignatureVerifier;
import unnamed.TestPsd;
import unnamed.XmlFileStore;

/**
 * Issue 12: the app from its start (AppClass from the manifest, the launcher activity) to the main
 * screen, jobs J01-J07, J09, J10 of jobs.md, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The application the manifest names; tests read its files directory, package name and strings
     * through it.
     */
    private AppClass app;
    /**
     * Preferences built over the same application, so values the screens store can be read here
     * and values can be seeded before a screen is built.
     */
    private AppPreferences prefs;
    /**
     * The default locale at setup; the language tests change it, and tearDown puts it back so
     * later tests do not run in another language by accident.
     */
    private Locale savedLocale;

    @Before
    public void setUp() throws Exception {
        // Must run before the provider is set up, because the provider starts the process
        // lifecycle for this application; without the reset, observers from earlier tests'
        // applications would still receive its events.
        resetProcessLifecycle();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        app = (AppClass) RuntimeEnvironment.getApplication();
        prefs = new AppPreferences(app);
        savedLocale = Locale.getDefault();
        // Purchases added by a paid-user test would otherwise carry over and make later tests
        // paid.
        BillingClient.resetForTest();
        SignatureVerifier.setPublicKey("");
    }

    @After
    public void tearDown() throws Exception {
        resetProcessLifecycle();
        BillingClient.resetForTest();
        SignatureVerifier.setPublicKey("");
        Locale.setDefault(savedLocale);
    }

    @Test
    public void j01_startUpBuildsStoresInitializerAndComponent() throws Exception {
        // The static instance is the same object Robolectric created from the manifest.
        assertSame(app, AppClass.getInstance());
        CacheManager caches = CacheManager.getInstance();
        // Each store must write its own file under the files directory on its first put; the two
        // arrays pair stores with file names by index, e.g. index 2 pairs the page count store
        // with pages_count.xml.
        XmlFileStore[] stores = {caches.getRecentCache(), caches.getBitmapsStore(), caches.getPageCountStore(), caches.getDocCache()};
        String[] files = {"recents.xml", "bitmaps.xml", "pages_count.xml", "ext_files.xml"};
        for (int i = 0; i < stores.length; i++) {
            stores[i].put("key" + i, "value");
            assertTrue(files[i], new File(app.getFilesDir(), files[i]).isFile());
        }
        // Start-up must have logged at least one line under this tag.
        assertFalse(ShadowLog.getLogsForTag("AppInitializer").isEmpty());
        assertInjected(app);
        // A screen built after start-up gets its @Inject fields filled too, not only the
        // application.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertInjected(screen);
    }

    @Test
    public void j02_freeUserSeesSplashWithNoFillBannersThenNextScreen() {
        SplashActivity splash = launch().get();
        assertNotNull(splash.splashController);
        // Each splash banner view is the first child of its layout container.
        assertSame(splash.bottomAdView, ((LinearLayout) splash.findViewById(R.id.linAdBottom)).getChildAt(0));
        assertSame(splash.osAdView, ((LinearLayout) splash.findViewById(R.id.linAdOs)).getChildAt(0));
        // After 1000 ms both banners have reported no fill and no screen has started yet; 2100 ms
        // more, 3100 in total, lets the splash move on.
        idle(1000);
        assertEquals(2, count(ShadowLog.getLogsForTag("BannerAdManager"), "banner failed to load"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2100);
        assertNextScreen(splash, LanguageActivity.class);
        // A free launch counts one acknowledgement under the splash's tag, while the splash-open
        // count stays at 0.
        assertEquals(1, prefs.getAckOpenCount(SplashActivity.TAG));
        assertEquals(0, prefs.getSplashOpenCount());
    }

    /** J02 paid branch and J06's paid menu, made paid by a purchase the billing stand-in reports. */
    @Test
    public void j02_paidUserSkipsSplashAfterMaxShowsAndLosesPurchaseItems() {
        // The verifier gets the key the billing client signs with, so the added yearly
        // subscription is accepted and, after the 2000 ms idle, the preferences report a paid
        // user.
        SignatureVerifier.setPublicKey(BillingClient.getSigningKeyForTest());
        BillingClient.addPurchaseForTest("subs", "subyearly");
        // granted, so the main screen asks for nothing and the splash's next screen is the first started
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        idle(2000);
        assertTrue(prefs.isPaidVersion());
        // Read from the first main screen; that screen is then torn down so the splash launches
        // below run without it.
        int maxShows = first.get().screenSecurity.getMaxSplashShows();
        first.pause().stop().destroy();

        // Each of the first maxShows launches still shows the splash, with no bottom banner for a
        // paid user, and moves on after 3100 ms.
        for (int launch = 1; launch <= maxShows; launch++) {
            ActivityController<SplashActivity> splash = launch();
            assertNotNull(splash.get().splashController);
            assertNull(splash.get().bottomAdView);
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
            idle(3100);
            assertNextScreen(splash.get(), LanguageActivity.class);
            close(splash);
        }
        // Launch maxShows + 1 builds no splash controller and starts the next screen at once; with
        // maxShows of 3, the open count would read 4.
        SplashActivity skipped = launch().get();
        assertNull(skipped.splashController);
        assertNextScreen(skipped, LanguageActivity.class);
        assertEquals(maxShows + 1, prefs.getSplashOpenCount());

        // A paid user's main screen hides the purchase item in the toolbar menu and the in-app
        // item in the drawer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.optionsMenu.findItem(R.id.action_purchase).isVisible());
        assertFalse(main.navigationView.getMenu().findItem(R.id.action_inapp).isVisible());
    }

    /**
     * J03 over three launches: the splash-count gate keeps the first two from asking for an ad
     * (leaving the app fetches one for next time: no fill); the third finds none, fetches (no fill)
     * and holds the splash the longer time before the next screen.
     */
    @Test
    public void j03_appOpenAdOnSplashTakesNoAdBranches() {
        // Subscribed once, on the first launch, and kept for all three launches, so it counts
        // every ad fetch made across them.
        TestObserver<Boolean> loads = null;
        for (int launch = 1; launch <= 3; launch++) {
            ActivityController<SplashActivity> splash = launch();
            if (loads == null) {
                loads = splash.get().appOpenAdManager.signal.test();
            }
            idle(3100);
            if (launch < 3) {
                // Trace: launch 1 sees 0 fetches before close and 1 after; launch 2 sees 1, then
                // 2. Each close adds one fetch, and each fetch reports false (no fill).
                loads.assertValueCount(launch - 1);
                assertNextScreen(splash.get(), LanguageActivity.class);
                close(splash);
                loads.assertValueCount(launch);
            } else {
                // The third launch fetches from the splash itself, which gives the third false.
                loads.assertValues(false, false, false);
                assertFalse(splash.get().isOpenAdAvailable());
                assertNull(shadowOf(splash.get()).getNextStartedActivity());
                // The splash is still up at 3100 ms; 2000 ms more, 5100 in total, lets it move on.
                idle(2000);
                assertNextScreen(splash.get(), LanguageActivity.class);
            }
        }
    }

    /** J03: every gate of showAdIfAvailable refuses the ad; only the open path fetches (and gets no fill). */
    @Test
    public void j03_appOpenAdGatesEachBlockTheAd() {
        // The main screen's manager is called directly, and each gate is opened in turn so that
        // only the gate under test blocks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppOpenAdManager manager = main.appOpenAdManager;
        idle(1000);
        TestObserver<Boolean> loads = manager.signal.test();
        // A list size of 1 blocks the ad; a size of 2 passes this gate for the remaining checks.
        prefs.putIntPref("matchingFilesListSize", 1);
        assertFalse(manager.showAdIfAvailable(main));
        prefs.putIntPref("matchingFilesListSize", 2);
        // Each flag set to true blocks the ad on its own and is reset before the next one is
        // tried.
        for (String gate : new String[]{"isOpenAdVisible", "openFileChooserUsed", "isIntAdVisible"}) {
            prefs.putBooleanPref(gate, true);
            assertFalse(gate, manager.showAdIfAvailable(main));
            prefs.putBooleanPref(gate, false);
        }
        prefs.putBooleanPref("openAdsEFromRealtimeDb", false);
        assertFalse(manager.showAdIfAvailable(main));
        prefs.putBooleanPref("openAdsEFromRealtimeDb", true);
        // None of the blocked calls fetched, so the gates are checked before any fetch.
        idle(500);
        loads.assertNoValues();

        // With every gate open and no ad loaded, the call still returns false but starts a fetch,
        // which reports false.
        assertFalse(manager.showAdIfAvailable(main));
        idle(500);
        loads.assertValues(false);

        SignatureVerifier.setPublicKey(BillingClient.getSigningKeyForTest());
        BillingClient.addPurchaseForTest("subs", "subyearly");
        idle(2000);
        assertTrue(prefs.isPaidVersion());
        // Once the user is paid, neither showAdIfAvailable nor a direct fetchAd(true) adds a
        // value, so loads still holds the single false.
        assertFalse(manager.showAdIfAvailable(main));
        manager.fetchAd(true);
        idle(500);
        loads.assertValues(false);
    }

    /** J03: a loaded ad shows over the live main screen, and not over it once it is finishing. */
    @Test
    public void j03_loadedAdIsNotShownOverAFinishingScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppOpenAdManager manager = main.appOpenAdManager;
        idle(1000);
        prefs.putIntPref("matchingFilesListSize", 2);
        List<Activity> shownOn = new ArrayList<>();
        // A hand-made ad that records each activity it is shown on instead of showing anything.
        manager.appOpenAd = new OpenAd() {
            @Override
            public void setFullScreenCallback(FullScreenAdCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shownOn.add(activity);
            }
        };
        // Marked as loaded as of now, so the manager sees an ad ready to show.
        manager.adLoaded = true;
        manager.loadTime = System.currentTimeMillis();
        assertTrue(manager.showAdIfAvailable(main));
        // After finish, the same call refuses, and the recorder still holds only the first
        // activity.
        main.finish();
        assertFalse(manager.showAdIfAvailable(main));
        assertEquals(1, shownOn.size());
    }

    @Test
    public void j04_languageChoiceStoresAndAppliesKoreanThenOpensNextScreen() {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // English is preselected before any choice is made.
        assertTrue(screen.englishRadio.isChecked());
        // Tapping the Korean row checks its radio and unchecks English.
        screen.koreanOption.performClick();
        assertTrue(screen.koreanRadio.isChecked());
        assertFalse(screen.englishRadio.isChecked());
        // Get Started stores "ko", sets it as the JVM default and in the screen's base
        // configuration, marks the language screen as acknowledged, and moves on to the main
        // screen.
        screen.getStartedButton.performClick();
        assertEquals("ko", prefs.getLocale());
        assertEquals("ko", Locale.getDefault().getLanguage());
        assertEquals("ko", screen.getBaseContext().getResources().getConfiguration().locale.getLanguage());
        assertTrue(prefs.getBooleanPref("isLangAckShownOnStart", false));
        assertNextScreen(screen, MainActivity.class);
        // A main screen built afterwards loads its drawer titles from Korean resources.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("언어 변경", main.navigationView.getMenu().findItem(R.id.action_change_lang).getTitle().toString());
    }

    /** With no locale stored the app falls back to English: the splash applies it and Get Started keeps it. */
    @Test
    public void languageFallsBackToEnglish() {
        // A Korean JVM default with no stored locale; the splash by itself resets the default to
        // English.
        Locale.setDefault(Locale.KOREAN);
        launch();
        assertEquals("en", Locale.getDefault().getLanguage());
        // The language screen then preselects English, and Get Started stores "en".
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertTrue(screen.englishRadio.isChecked());
        assertFalse(screen.koreanRadio.isChecked());
        screen.getStartedButton.performClick();
        assertEquals("en", prefs.getLocale());
    }

    /** J05 on this host (API 35): no storage permission is needed, so the gate passes straight on. */
    @Test
    public void j05_permissionGateLeadsToMainActivity() {
        // On this host no storage permission is requested, so the gate starts the main screen and
        // finishes.
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertNextScreen(gate, MainActivity.class);
    }

    @Test
    public void j06_mainScreenShowsDrawerTabsMenuAndTakesTheLaunchIntent() throws Exception {
        // A 4 by 4 single-colour PSD is written under the files directory and shared through a
        // SEND intent's stream extra.
        File psd = TestPsd.write(new File(app.getFilesDir(), "in/art.psd"), TestPsd.flat(4, 4, 0x336699));
        Uri stream = Uri.fromFile(psd);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/vnd.adobe.photoshop")
                .putExtra(Intent.EXTRA_STREAM, stream).setClass(app, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, send).setup().get();
        // The title comes from a string resource rather than the activity label.
        idle(500);
        assertEquals(app.getString(R.string.appForExt), main.toolbar.getTitle().toString());
        Menu drawer = main.navigationView.getMenu();
        int visible = 0;
        for (int i = 0; i < drawer.size(); i++) {
            visible += drawer.getItem(i).isVisible() ? 1 : 0;
        }
        // Only visible items are counted; a free user sees 12, including the in-app item checked
        // below.
        assertEquals(12, visible);
        List<Class<?>> hosted = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            hosted.add(fragment.getClass());
        }
        assertTrue(hosted.toString(), hosted.contains(ChildFilesFragment.class));
        assertTrue(hosted.contains(RecentFragment.class));
        assertTrue(hosted.contains(ConFilesFragment.class));
        assertTrue(main.optionsMenu.findItem(R.id.action_purchase).isVisible());
        assertTrue(drawer.findItem(R.id.action_inapp).isVisible());
        // The stream extra of the launch intent ends up as the intent's data, and a matching-files
        // fragment is added under its tag.
        assertEquals(stream, main.getIntent().getData());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MatchingFilesFragment.TAG) instanceof MatchingFilesFragment);
    }

    @Test
    public void j07_backClosesDrawerThenExitDialogNoStaysYesExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened without animation, so the drawer is open at once.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        idle(100);
        main.onBackPressed();
        // Closing is animated: twenty 50 ms steps, 1000 ms in all, each followed by computeScroll
        // to advance the drawer's settle so that it ends closed.
        for (int frame = 0; frame < 20; frame++) {
            idle(50);
            main.drawerLayout.computeScroll();
        }
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer, so no dialog exists yet.
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        // The second back press shows the exit dialog, which promotes another app.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("EPS Viewer", ((TextView) exit.findViewById(R.id.txt_app_name)).getText().toString());
        // The install button starts a view intent for that app's store page.
        exit.findViewById(R.id.btn_install).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.viewer.eps",
                shadowOf(main).getNextStartedActivity().getData().toString());
        // No dismisses the dialog and leaves the screen running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(main.isFinishing());

        // A third back press shows a fresh exit dialog, and Yes finishes the screen.
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(main.isFinishing());
    }

    /** J07 with a stored app list that does not parse: the main screen starts and the exit dialog has no app to promote. */
    @Test
    public void j07_exitDialogWithAnUnreadableAppList() {
        // "{" cannot be parsed as the app list, yet the screen still starts and the dialog hides
        // its promotion block.
        prefs.putStringPref("otherApps", "{");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.GONE, exit.findViewById(R.id.lin_eps_promo).getVisibility());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(main.isFinishing());
    }

    @Test
    public void j09_notificationPermissionResult() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] notifications = {Manifest.permission.POST_NOTIFICATIONS};
        // The first main screen asks for the notification permission with request code 1001.
        assertEquals(1001, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(notifications, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Once the permission is granted, a second main screen asks for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
        // A granted result shows no dialog; a denied result shows the notification permission
        // dialog.
        main.onRequestPermissionsResult(1001, notifications, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());
        main.onRequestPermissionsResult(1001, notifications, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.ui_notification_permission_title), title(dialog));
        // Its positive button opens the app's notification settings, with the package name as the
        // extra.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void j10_altAppInstallCheckOnResume() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The install button is tapped, but the other app is not installed.
        main.get().onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_install).performClick();
        // On resume the stored flag reads false; because the default passed is true, false means
        // the value was stored, and no new dialog appeared.
        main.pause().resume();
        assertFalse(prefs.getBooleanPref("installAltAppBtnUsed", true));
        assertSame(exit, ShadowDialog.getLatestDialog());

        // This time the tap is followed by installing the package under the name the dialog points
        // to.
        PackageInfo alt = new PackageInfo();
        alt.packageName = "com.viewer.eps";
        exit.findViewById(R.id.btn_install).performClick();
        shadowOf(app.getPackageManager()).installPackage(alt);
        // This resume shows the installed dialog and clears the flag again.
        main.pause().resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.ui_alt_app_installed_title), title(dialog));
        assertFalse(prefs.getBooleanPref("installAltAppBtnUsed", true));
        // A further resume without a new tap shows nothing new.
        main.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /**
     * Built from the package's launcher intent, as the system starts the app.
     */
    private ActivityController<SplashActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /** The screen goes away and, with no other screen started, the process stops (as between launches). */
    private static void close(ActivityController<? extends Activity> screen) {
        // ProcessLifecycleOwner posts its pause and stop after a delay, so the 1000 ms idle lets
        // the process-level stop reach its observers, such as the ad fetch made on leaving.
        screen.pause().stop().destroy();
        idle(1000);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertNextScreen(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns, so a later call reads the next
        // one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Every transition checked here must also finish the screen it leaves.
        assertTrue(from.isFinishing());
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    private static int count(List<ShadowLog.LogItem> logs, String message) {
        int n = 0;
        for (ShadowLog.LogItem item : logs) {
            // A prefix match, so messages with extra detail after the text still count.
            n += item.msg.startsWith(message) ? 1 : 0;
        }
        return n;
    }

    /** Every @Inject field of the object's classes holds a value. */
    private static void assertInjected(Object target) throws IllegalAccessException {
        int fields = 0;
        // Walks superclasses up to Object, so injected fields declared on a base activity are
        // counted too.
        for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(target));
                    fields++;
                }
            }
        }
        // At least one field must be found, so an object with no @Inject fields fails instead of
        // passing with nothing checked.
        assertTrue(fields > 0);
    }

    /**
     * ProcessLifecycleOwner is one object for the whole JVM and Robolectric runs no manifest
     * provider: drop the observers (ad and billing managers) of earlier applications and put it
     * back to its state before any process start. setUp then starts it for this test's application
     * the way Android does, through its initializer provider.
     */
    private static void resetProcessLifecycle() throws Exception {
        LifecycleRegistry registry = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The registry keeps its observers in a private map, and reading it by reflection is how
        // they are listed here.
        Field map = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        map.setAccessible(true);
        // The keys are copied out first because removeObserver changes the map being walked.
        List<LifecycleObserver> stale = new ArrayList<>();
        for (Object entry : (Iterable<?>) map.get(registry)) {
            stale.add((LifecycleObserver) ((Map.Entry<?, ?>) entry).getKey());
        }
        for (LifecycleObserver observer : stale) {
            registry.removeObserver(observer);
        }
        Object owner = ProcessLifecycleOwner.get();
        // Zero counters and both sent flags set to true match an owner that has seen no activity
        // start, so the next started activity dispatches start and resume from scratch.
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        // Set back to INITIALIZED so the provider in setUp can move it forward again, as at
        // process start.
        registry.setCurrentState(Lifecycle.State.INITIALIZED);
    }
}
