/*
 * Drives the app's screens under Robolectric, with one test per drawer item, menu item, screen or
 * service behaviour, and asserts on the intents, dialogs, toasts, preferences and notifications
 * each action produces. Most tests build MainActivity with main(), fire a drawer or options item,
 * then idle the paused main looper so posted work runs before any assertion. Intents the screens
 * start are read back from the activity's shadow queue with next() and can be turned into live
 * screens with open(). The helpers waitFor, find and cellFor poll for asynchronous results and
 * locate views. Several helpers are static and visible outside the class, and this class in turn
 * reuses FindFilesTest and sent.
 */
package com.mibenor.psdconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BillingAndServiceRulesTest.sent;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.mibenor.psdconverter.activities.ConvertedFilesActivity;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.DebugSettingsActivity;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.activities.SettingsActivity;
import com.mibenor.psdconverter.activities.TestGif;
import com.mibenor.psdconverter.activities.WebViewActivity;
import com.mibenor.psdconverter.common.copiedfiles.CopiedExtActivity;
import com.mibenor.psdconverter.common.copiedfiles.CopiedFilesFragment;
import com.mibenor.psdconverter.helpers.views.PromoView;
import com.mibenor.psdconverter.internalstorage.FileChooserActivity;
import com.mibenor.psdconverter.notifications.service.ViewerMessageListenerService;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.BillingClient;
import unnamed.MoreAppsPromoManager;
import unnamed.PathHelper;
import unnamed.RefreshEvent;
import unnamed.RemoteConfig;
import unnamed.SignatureVerifier;

/**
 * Tests share static state such as the copied-files directory and the remote-config defaults map,
 * so the tests that depend on these clear or restore that state themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndServicesTest {

    /**
     * Default locale captured before each test and put back after it, so whatever default locale a
     * test leaves behind is replaced.
     */
    private Locale locale;

    /**
     * Runs before every test and resets the verification key and the billing client, so each test
     * starts from the same billing state. j16 later swaps in BillingClient.getSigningKeyForTest()
     * before it adds a purchase.
     */
    @Before
    public void freshBillingService() {
        SignatureVerifier.setPublicKey("");
        BillingClient.resetForTest();
        locale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Advances the paused main looper by two seconds of virtual time and runs every task due in
     * that window, which covers the posted work and short delays that follow a click or a screen
     * start. Real time does not pass here, so work on other threads needs waitFor instead.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static MainActivity main() {
        // setup() drives the activity through create, start, resume and becoming visible, so its
        // menus and views exist before the test uses them. The idle then runs anything the
        // activity posted while starting.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void drawer(MainActivity activity, int id) {
        // Fires the navigation menu item as if it were tapped, without opening the drawer. The
        // idle lets the dialog or activity start that the handler posts become observable.
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static Intent next(MainActivity activity) {
        // Pops the oldest started intent not yet read, or returns null. Each call consumes one
        // entry, so the order of calls must match the order in which the app started screens.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void j11ChangesLanguage() {
        MainActivity activity = main();
        // Opens the language picker. The list item at position 1 is expected to select Korean,
        // which is checked through the stored locale.
        drawer(activity, R.id.action_change_lang);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("ko", activity.prefs.getLocale());
        // the screen is built again in the new language
        assertTrue(activity.isDestroyed());
        // The change destroyed the old screen, so a fresh MainActivity is built. The label on tab
        // 1 is read from the new locale's strings.
        MainActivity korean = main();
        assertEquals("최근", ((TabLayout) korean.findViewById(R.id.ui_main_tabs)).getTabAt(1).getText().toString());
        // Picking position 0 switches back to English, so the screen built at the end shows the
        // default strings again.
        drawer(korean, R.id.action_change_lang);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("Recent", ((TabLayout) main().findViewById(R.id.ui_main_tabs)).getTabAt(1).getText().toString());
    }

    @Test
    public void j12ContactsByMail() {
        MainActivity activity = main();
        drawer(activity, R.id.action_mail);
        // The mail action is wrapped in a chooser, so the real SENDTO intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.contact_email_header), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void j13RatesTheApp() {
        MainActivity activity = main();
        drawer(activity, R.id.action_rate);
        Intent store = next(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the running package name, so the expected URI follows
        // whatever package the test build uses.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());
    }

    @Test
    public void j14SharesTheAppThroughFacebookOrAChooser() {
        MainActivity activity = main();
        // With no app installed that handles this share, the item starts a generic chooser around
        // a text intent that ends in the store link.
        shadowOf(activity).clickMenuItem(R.id.action_fb_share);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
        drawer(activity, R.id.action_share);
        assertEquals(Intent.ACTION_SEND, ((Intent) next(activity).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Registers an activity in the named package that accepts plain-text sends. After that,
        // the same menu item starts that package directly for a result instead of showing the
        // chooser.
        addActivity(activity, new ComponentName("com.facebook.katana", "com.facebook.katana.ShareHandler"), Intent.ACTION_SEND, "text/plain");
        shadowOf(activity).clickMenuItem(R.id.action_fb_share);
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(90, share.requestCode);
        assertEquals("com.facebook.katana", share.intent.getPackage());
    }

    @Test
    public void j15ShowsMoreAppsFromTheAsset() {
        MainActivity activity = main();
        drawer(activity, R.id.action_apps);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The grid is found by type from the dialog's decor view.
        // findViewHolderForAdapterPosition(0) returns null unless position 0 is laid out, so this
        // line also checks that the grid has rendered.
        RecyclerView grid = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        View item = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("EPS Viewer", ((TextView) item.findViewById(R.id.txt_app_name)).getText().toString());
        item.performClick();
        // Tapping the promoted app opens the store link held in
        // MoreAppsPromoManager.EPS_STORE_LINK.
        assertEquals(Uri.parse(MoreAppsPromoManager.EPS_STORE_LINK), next(activity).getData());
    }

    @Test
    public void j16BuysTheSubscriptionAndHidesThePurchaseItems() {
        MainActivity activity = main();
        assertTrue(activity.optionsMenu.findItem(R.id.action_purchase).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_purchase);
        AlertDialog plans = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.services_plan_yearly), plans.getListView().getAdapter().getItem(0));
        // Picking the yearly plan launches the purchase flow. sent is read as a count of how often
        // the named event was recorded, and the test expects exactly one.
        plans.getListView().performItemClick(null, 0, 0);
        idle();
        // the store's purchase sheet opened and the user backed out
        assertEquals(1, sent("BillCliSucPurFlowResultOk"));
        assertFalse(activity.prefs.isPaidVersion());
        // The signing key is set before the purchase is added, so the purchase is added under a
        // key the verifier now holds. The idle lets the resulting update run before the paid flag
        // is read.
        SignatureVerifier.setPublicKey(BillingClient.getSigningKeyForTest());
        BillingClient.addPurchaseForTest("subs", "subyearly");
        idle();
        assertTrue(activity.prefs.isPaidVersion());
        // A new MainActivity reads the paid state while starting, and its purchase items and
        // banner container must then be hidden.
        MainActivity again = main();
        assertFalse(again.optionsMenu.findItem(R.id.action_purchase).isVisible());
        assertFalse(again.navigationView.getMenu().findItem(R.id.action_inapp).isVisible());
        assertEquals(View.GONE, again.findViewById(R.id.linBannerAd).getVisibility());
        drawer(again, R.id.action_inapp);
        // Choosing the hidden purchase item anyway opens no new dialog: the latest dialog is still
        // the plan list from the first screen.
        assertSame(plans, ShadowDialog.getLatestDialog());
    }

    @Test
    public void j17OpensTheVideoChannel() {
        MainActivity activity = main();
        shadowOf(activity).clickMenuItem(R.id.action_yt_sub);
        Intent channel = next(activity);
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.ui_video_channel_url)), channel.getData());
    }

    @Test
    public void j18ShowsTheOtherAppsStrip() {
        MainActivity activity = main();
        drawer(activity, R.id.action_my_pdfs);
        // The main screen and the screen opened from the drawer item both carry the other-apps
        // strip, so both are checked with the same steps.
        for (BaseActivity screen : new BaseActivity[]{activity, open(next(activity))}) {
            View strip = screen.findViewById(R.id.linOtherApps);
            assertEquals(View.VISIBLE, strip.getVisibility());
            RecyclerView icons = find(strip, RecyclerView.class);
            View icon = icons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOtherApp);
            // A one-second hold outlasts the platform's default long-press timeout, so this is a
            // long press that toasts the app name. The zero hold below is a plain tap that opens
            // the store.
            touch(icon, 1000);
            assertEquals("EPS Viewer", ShadowToast.getTextOfLatestToast());
            touch(icon, 0);
            assertEquals(Uri.parse(MoreAppsPromoManager.EPS_STORE_LINK), shadowOf(screen).getNextStartedActivity().getData());
        }
    }

    /** A finger on the middle of view, lifted after holdMillis. */
    private static void touch(View view, long holdMillis) {
        // The touch point is the view's centre in window coordinates. The events go to the root
        // view, so normal hit testing routes them down to the view as a real touch would.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // DOWN and UP share this down time, so they form one gesture. The hold between them is
        // virtual looper time, during which a pending long-press callback can fire.
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Idling after UP lets the click or toast that the gesture posted run before the caller
        // asserts.
        idle();
    }

    @Test
    public void j50j51ListsDeletesAndSharesCopiedFiles() throws Exception {
        // The copied-files directory is shared with other tests, so it is emptied first to make
        // the expected count exactly two.
        clearCopied();
        File one = copied("one.psd");
        File two = copied("two.psd");
        MainActivity main = main();
        drawer(main, R.id.action_copied_files);
        BaseActivity activity = open(next(main));
        assertEquals(activity.getString(R.string.copiedFiles), activity.toolbar.getTitle().toString());
        RecyclerView grid = find(activity.findViewById(R.id.grid_content_detail), RecyclerView.class);
        assertEquals(2, grid.getAdapter().getItemCount());

        // Deleting with nothing checked shows a message dialog instead of deleting anything.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        idle();
        assertEquals(activity.getString(R.string.noFileSelected), text(ShadowDialog.getLatestDialog()));

        // Checking the box of one.psd selects just that file for the share and the delete that
        // follow.
        View cell = cellFor(grid, "one.psd");
        ((CheckBox) cell.findViewById(R.id.idChk)).setChecked(true);
        // the device's own share sheet
        addActivity(activity, new ComponentName("android", "com.android.internal.app.ChooserActivity"), Intent.ACTION_CHOOSER, null);
        // Drains the for-result queue so the next read returns the share started below and not an
        // intent from earlier in the test. The loop condition itself pops each entry, so the body
        // is empty.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the screens opened so far
        }
        shadowOf(activity).clickMenuItem(R.id.action_share);
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(89, share.requestCode);
        Intent send = share.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Only the checked file is attached, so the stream list holds one URI.
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        shadowOf(activity).clickMenuItem(R.id.action_delete);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor both advances the looper and sleeps in real time, so the check passes whether
        // the deletion and the grid refresh finish on the main thread or on another one.
        waitFor(() -> !one.exists() && grid.getAdapter().getItemCount() == 1);
        assertTrue(two.exists());
        assertEquals(activity.getString(R.string.file_delete_successfully), ShadowToast.getTextOfLatestToast());

        // Removing the last file leaves the directory empty. A fresh screen then shows the empty
        // message and hides the delete action.
        two.delete();
        BaseActivity empty = open(new Intent(activity, CopiedExtActivity.class));
        TextView message = empty.findViewById(R.id.txtNoFileFound);
        assertTrue(message.isShown());
        assertEquals(String.format(empty.getString(R.string.noFilesCopied), empty.getString(R.string.dotExt)),
                message.getText().toString());
        CopiedFilesFragment list = (CopiedFilesFragment) empty.getSupportFragmentManager().findFragmentByTag(CopiedFilesFragment.TAG);
        assertFalse(list.optionsMenu.findItem(R.id.action_delete).isVisible());
    }

    @Test
    public void j50ACellShowingAFileWithoutThumbnailDropsThePreviousOne() throws Exception {
        clearCopied();
        // An 8x8 PNG is written so that cat.png holds a decodable image, while dog.psd holds three
        // bytes, giving one file with a picture and one without.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(PathHelper.ensureDir(PathHelper.copiedFilesDir()), "cat.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        copied("dog.psd");
        BaseActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CopiedExtActivity.class));
        CopiedFilesFragment list = (CopiedFilesFragment) activity.getSupportFragmentManager().findFragmentByTag(CopiedFilesFragment.TAG);
        RecyclerView grid = find(activity.findViewById(R.id.grid_content_detail), RecyclerView.class);
        // Filtering down to one file at a time makes the grid reuse its single visible cell, so
        // the same ImageView shows cat.png and then dog.psd.
        list.searchView.setQuery("cat", false);
        idle();
        ImageView image = cellFor(grid, "cat.png").findViewById(R.id.imgDoc);
        // The image loads asynchronously, so the test polls until a drawable is set.
        waitFor(() -> image.getDrawable() != null);
        // the same cell now shows the file that has no thumbnail
        list.searchView.setQuery("dog", false);
        idle();
        assertSame(image, cellFor(grid, "dog.psd").findViewById(R.id.imgDoc));
        // The reused cell must drop the picture of cat.png rather than keep showing it next to
        // dog.psd.
        assertNull(image.getDrawable());
        // Removes this test's files so later tests see an empty directory.
        clearCopied();
    }

    @Test
    public void j52j62SettingsPanelAndPrivacyPolicyPage() {
        MainActivity main = main();
        drawer(main, R.id.action_settings);
        BaseActivity settings = open(next(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(settings.getString(R.string.settings), settings.toolbar.getTitle().toString());
        ((RadioButton) settings.findViewById(R.id.core_rb_layers)).setChecked(true);
        // The preference is asserted right after setChecked with no idle in between, so the screen
        // writes it synchronously when the check changes.
        assertTrue(settings.prefs.getBooleanPref(AppPreferences.settingsLayersKey, false));
        ((CheckBox) settings.findViewById(R.id.core_chk_default)).setChecked(true);
        assertTrue(settings.prefs.getBooleanPref(AppPreferences.defaultSetKey, false));
        settings.findViewById(R.id.core_txt_privacy_policy).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());

        WebViewActivity page = (WebViewActivity) open(policy);
        assertEquals(page.getString(R.string.policy), page.toolbar.getTitle().toString());
        // The WebView shadow records the URL passed to the view, so the privacy URL resource is
        // compared with what was loaded.
        assertEquals(page.getString(R.string.core_privacyPolicyUrl), shadowOf(page.webView).getLastLoadedUrl());

        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next start of WebViewActivity behave as offline.
        // It loads no URL and shows the no-internet alert, whose positive button closes the page.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebViewActivity offline = (WebViewActivity) open(policy);
        assertNull(shadowOf(offline.webView).getLastLoadedUrl());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(offline.getString(R.string.noIntMessage), text(alert));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void j53DebugSettingsStoreEveryValue() {
        // The controller is kept so that this MainActivity can be destroyed at the end, before a
        // new start is checked.
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity main = started.get();
        drawer(main, R.id.action_debug_settings);
        DebugSettingsActivity debug = (DebugSettingsActivity) open(next(main));
        AppPreferences prefs = ((BaseActivity) debug).prefs;
        // Each box writes its preference immediately and toasts the value, and both are checked
        // without an idle in between.
        debug.debugToastCheckBox.setChecked(true);
        assertTrue(prefs.getBooleanPref("isDebugToastE", false));
        assertEquals("Value from Pref:true", ShadowToast.getTextOfLatestToast());
        debug.fileNotFoundCheckBox.setChecked(true);
        assertTrue(prefs.getBooleanPref("debugFileNotFoundExc", false));
        debug.adDisabledCheckBox.setChecked(true);
        assertTrue(prefs.getBooleanPref("isIntAdDisabled", false));
        debug.debugCheckBox.setChecked(false);
        assertFalse(prefs.getBooleanPref("isDebuggingE", true));
        assertEquals("Value from Pref:false", ShadowToast.getTextOfLatestToast());
        debug.android10CheckBox.setChecked(true);
        assertEquals("isAndroid10Above : true", ShadowToast.getTextOfLatestToast());
        // The paid box starts ticked. Unticking it only toasts the new value and leaves
        // isPaidVersion reporting paid.
        assertTrue(debug.paidCheckBox.isChecked());
        debug.paidCheckBox.setChecked(false);
        assertTrue(prefs.isPaidVersion());
        assertEquals("Value:false", ShadowToast.getTextOfLatestToast());

        // Save parses the field and stores the number. The 5 is only the default passed to the
        // read and is returned only when nothing is stored.
        debug.memoryEditText.setText("42");
        debug.saveButton.performClick();
        assertEquals(42, prefs.getIntPref("deviceAvlMemInMb", 5));
        // an emptied field is not a number: nothing is stored and the screen stays
        debug.memoryEditText.setText("");
        debug.saveButton.performClick();
        assertFalse(debug.isFinishing());
        assertEquals(42, prefs.getIntPref("deviceAvlMemInMb", 5));

        // the store owns no purchase: the next start of the app makes it free again
        started.pause().stop().destroy();
        main();
        assertFalse(prefs.isPaidVersion());
    }

    @Test
    public void j54PlaysTheGif() throws Exception {
        TestGif screen = (TestGif) open(new Intent(RuntimeEnvironment.getApplication(), TestGif.class));
        // GIF decoding runs asynchronously, so the test polls for up to ten seconds until the view
        // holds a GifDrawable.
        waitFor(() -> screen.gifView.getDrawable() instanceof GifDrawable, 10);
    }

    @Test
    public void j56EveryScreenGetsABannerAndAnInterstitialThatFindsNoFill() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // FindFilesTest.recent builds a main screen that lists alpha.png. Opening that file's info
        // dialog pauses the banner, read through its private paused field, and dismissing the
        // dialog resumes it.
        MainActivity main = FindFilesTest.recent("alpha.png");
        FindFilesTest.cell(main.getWindow().getDecorView(), R.id.txtFileExtensionName, "alpha.png").findViewById(R.id.img_info).performClick();
        idle();
        assertTrue(ReflectionHelpers.getField(main.bannerAdView, "paused"));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FileInfo")).dismiss();
        idle();
        assertFalse(ReflectionHelpers.getField(main.bannerAdView, "paused"));
        Class<?>[] screens = {MainActivity.class, SettingsActivity.class, DebugSettingsActivity.class, TestGif.class,
                CopiedExtActivity.class, WebViewActivity.class, ConvertedFilesActivity.class, FileChooserActivity.class};
        BaseActivity activity = null;
        for (Class<?> screen : screens) {
            long asked = sent("intAdNotLoaded");
            // The same webviewUrl extra goes to every screen. sent is compared before and after
            // each start to see whether that screen asked for an interstitial.
            activity = open(new Intent(app, screen).putExtra("webviewUrl", "https://example.org/"));
            LinearLayout banner = activity.findViewById(R.id.linBannerAd);
            assertEquals(screen.getSimpleName(), View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof AdView);
            // Neither the banner-loaded flag nor the interstitial-shown flag is set on any screen.
            assertFalse(activity.admobBannerLoaded);
            assertFalse(activity.interstitialShown);
            // every screen but the main one asks for the interstitial when it opens
            if (screen != MainActivity.class) {
                assertTrue(screen.getSimpleName(), sent("intAdNotLoaded") > asked);
            }
        }
        // Posting the refresh event on the default bus must hide the banner container both on the
        // last screen opened and on the main screen, and both are still alive.
        EventBus.getDefault().post(new RefreshEvent("hideAdsSubPurchased"));
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.linBannerAd).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linBannerAd).getVisibility());
    }

    @Test
    public void j57PromoCellRotatesThroughTheOtherApps() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stores a two-app list with version 2 in preferences, so the promo cell rotates between
        // exactly these two entries.
        new AppPreferences(app).putStringPref("otherApps", "{\"version\":2,\"listOtherApp\":["
                + "{\"appName\":\"First\",\"appDesc\":\"one\",\"playStoreLink\":\"http://play.google.com/store/apps/details?id=a.one\"},"
                + "{\"appName\":\"Second\",\"appDesc\":\"two\",\"playStoreLink\":\"http://play.google.com/store/apps/details?id=a.two\"}]}");
        clearCopied();
        copied("a.psd");
        copied("b.psd");
        // The live remote-config defaults map is changed to turn the promo cell on. The finally
        // block turns it back off because the map is static and read by later tests.
        Map<String, Object> remoteConfig = remoteConfig();
        remoteConfig.put("isShowPromoCell", true);
        PromoView promo = null;
        try {
            ActivityController<CopiedExtActivity> screen = Robolectric.buildActivity(CopiedExtActivity.class).setup();
            idle();
            BaseActivity activity = screen.get();
            RecyclerView grid = find(activity.findViewById(R.id.grid_content_detail), RecyclerView.class);
            // Two copied files plus the promo cell give three items, with the promo at position 1.
            assertEquals(3, grid.getAdapter().getItemCount());
            promo = (PromoView) grid.findViewHolderForAdapterPosition(1).itemView;
            PromoView cell = promo;
            // Seeing First, then Second, then First again shows that the rotation wraps round the
            // two-app list. Each step may take up to ten seconds.
            waitFor(() -> "First".contentEquals(cell.titleView.getText()), 10);
            assertEquals("one", cell.contentView.getText().toString());
            waitFor(() -> "Second".contentEquals(cell.titleView.getText()), 10);
            waitFor(() -> "First".contentEquals(cell.titleView.getText()), 10);
            // The install button follows the app currently shown, which is First at this point.
            cell.installButton.performClick();
            assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=a.one"), shadowOf(activity).getNextStartedActivity().getData());
            // the list stays stored beside its version
            assertEquals(2, activity.prefs.getVersionAppFile("otherApps.json"));
            assertTrue(activity.prefs.getString("otherApps").contains("Second"));
            // the rotation ends with its screen
            screen.pause().stop().destroy();
            // Destroying the screen must shut down the cell's scheduler, and the poll allows time
            // for that to happen.
            waitFor(cell.scheduler::isShutdown, 10);
        } finally {
            remoteConfig.put("isShowPromoCell", false);
            if (promo != null) {
                // shutdownNow stops the rotation even when the test failed before the screen was
                // destroyed.
                promo.scheduler.shutdownNow();
            }
            clearCopied();
        }
    }

    @Test
    public void j58j59PushMessageNotifiesAndItsTapOpensTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The service is created through Robolectric so that it has a context. Its message and
        // token callbacks are then called directly, not through the messaging library.
        ViewerMessageListenerService service = Robolectric.buildService(ViewerMessageListenerService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("type", "2");
        data.put("title", "data title");
        // The notification block supplies the title and body. The title in the data map is not
        // what the notification shows, as the assertions below confirm.
        service.onMessageReceived(new RemoteMessage("sender", data, new RemoteMessage.Notification("Sale", "Half price today")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(12345);
        assertEquals("Sale", shadowOf(notification).getContentTitle().toString());
        assertEquals("Half price today", shadowOf(notification).getContentText().toString());

        // Sending the content intent records the started activity on the application's shadow,
        // since no activity launched it.
        notification.contentIntent.send();
        Intent tap = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Sale", tap.getStringExtra("notificationTitle"));
        // Starting MainActivity with the tapped intent is what records the NotificationOpened2
        // event exactly once.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        idle();
        assertEquals(1, sent("NotificationOpened2"));

        // The new token is stored in preferences under notificationToken.
        service.onNewToken("token-1");
        assertEquals("token-1", new AppPreferences(app).getStringPref("notificationToken", ""));
    }

    @Test
    public void j60RelaysConnectivityAsALocalBroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        List<Boolean> relayed = new ArrayList<>();
        // A local receiver collects each relayed status in order, so the list shows the result of
        // both broadcasts.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent.getBooleanExtra("internetStatus", false));
            }
        }, new IntentFilter("internetStatusChange"));
        // With the shadow's default active network the first relay reports true. After the network
        // is cleared, the second reports false.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(Arrays.asList(true, false), relayed);
    }

    @Test
    public void j61UpdateCheckTakesTheHostsAnswer() {
        // Sets specVerToUpdate before the main screen starts, so the screen's start-up update
        // check runs. The log line under tag jc shows that check failing, and no dialog follows.
        new AppPreferences(RuntimeEnvironment.getApplication()).putStringPref("specVerToUpdate", "21");
        MainActivity activity = main();
        assertTrue(ShadowLog.getLogsForTag("jc").stream().anyMatch(log -> log.msg.contains("Install Error(-9)")));
        // no store to update from: the screen stays usable, with no update dialog
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> remoteConfig() throws ReflectiveOperationException {
        // Reads the private static DEFAULTS field by reflection and returns the map object itself,
        // so puts change the defaults every caller sees until they are restored. The cast is
        // unchecked because Field.get returns a plain Object.
        Field defaults = RemoteConfig.class.getDeclaredField("DEFAULTS");
        defaults.setAccessible(true);
        return (Map<String, Object>) defaults.get(null);
    }

    /** Installs an app's activity that handles the action (and MIME type). */
    static void addActivity(Context context, ComponentName component, String action, String type) {
        // Registers the component with the package manager if it is absent, then adds the filter.
        // CATEGORY_DEFAULT is needed because implicit activity starts only match filters that
        // carry it.
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // A null type leaves the filter without a data type, so it matches intents that carry
            // none, as the chooser registration does.
            if (type != null) {
                filter.addDataType(type);
            }
            pm.addIntentFilterForActivity(component, filter);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // addDataType throws MalformedMimeTypeException for a badly formed type. It is
            // rethrown as an AssertionError so callers fail without declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Starts the screen an intent names, as Android would. */
    static BaseActivity open(Intent intent) {
        try {
            // The intent must name an explicit component, and the class must extend BaseActivity
            // or asSubclass throws ClassCastException. Passing the intent to buildActivity gives
            // the screen its extras.
            Class<? extends BaseActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class);
            BaseActivity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, so callers need not declare
            // ClassNotFoundException.
            throw new AssertionError(e);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits with the default limit of five seconds.
        waitFor(done, 5);
    }

    static void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
        // Each round runs 100 ms of virtual looper time and sleeps 100 ms of real time, so both
        // posted tasks and background threads make progress. With seconds = 5 there are at most 50
        // rounds, about five real seconds, and the loop stops as soon as done is true.
        for (int i = 0; i < seconds * 10 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The condition is checked once more after the loop, so a result that arrives in the last
        // round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static File copied(String name) throws IOException {
        // Writes three bytes into the directory that ensureDir returns. Files.write with no
        // options overwrites an existing file of the same name.
        File file = new File(PathHelper.ensureDir(PathHelper.copiedFilesDir()), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    private static void clearCopied() {
        // listFiles returns null when the directory does not exist, and that case counts as
        // already empty. Entries directly inside are deleted one by one, and a failed delete is
        // ignored.
        File[] files = PathHelper.copiedFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static View cellFor(RecyclerView grid, String name) {
        // Only children currently attached to the grid are searched, so a cell that is scrolled
        // out of view or not yet laid out is reported as missing. Children without a txtFileName
        // label, such as the promo cell, are skipped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView label = grid.getChildAt(i).findViewById(R.id.txtFileName);
            if (label != null && label.getText().toString().equals(name)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + name);
    }

    private static String text(Dialog dialog) {
        // Reads the message text of an AlertDialog through the platform's android.R.id.message
        // view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, pre-order search that returns the first view of the given type, the root
        // included, or null when none exists under root.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
