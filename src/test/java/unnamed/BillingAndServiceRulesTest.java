/*
 * Drives MainActivity, InAppHelper and InAppUpdateController against fake billing, update and
 * messaging services. Results are checked through analytics events counted from the log, stored
 * preferences, dialogs, toasts and notifications. The tests switch the billing fake on or off and
 * feed it purchases through its ForTest methods, and they advance the main looper clock so
 * scheduled connection retries run. Before each test, the verifier key and the fake are reset so
 * every test begins from the same billing state. Purchases from the fake are rejected until a test
 * installs the fake's signing key, as the third test checks.
 */
package unnamed;

import static com.mibenor.psdconverter.DrawerAndServicesTest.idle;
import static com.mibenor.psdconverter.DrawerAndServicesTest.main;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.messaging.RemoteMessage;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.notifications.service.ViewerMessageListenerService;

import org.junit.Before;
import org.junit.Test;
import org.json.JSONException;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BillingAndServiceRulesTest {

    @Before
    public void freshBillingService() {
        SignatureVerifier.setPublicKey("");
        BillingClient.resetForTest();
    }

    /** How many times the app sent this analytics event. */
    public static long sent(String event) {
        // Matches "event " plus the name exactly, so a name never counts a longer event that
        // begins with it; sent("BillCliBillSetupFinOk") ignores "BillCliBillSetupFinNotOk".
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.equals("event " + event)).count();
    }

    private static void idleFor(int seconds) {
        // Advancing the main looper's clock runs every task posted or scheduled within that many
        // seconds, which is how the tests reach delayed connection retries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void j55ConnectsOnRetryQueriesAndAppliesPurchases() {
        BillingClient.setServiceAvailableForTest(false);
        MainActivity activity = main();
        // the first attempt and the retry 1.5 s later failed; the next retry comes 2.5 s after that
        assertEquals(2, sent("BillCliBillSetupFinNotOk"));
        // The restored service is only seen at the next scheduled retry, 2.5 s later, which
        // idleFor(3) reaches; one setup success and one of each follow-up query are then expected.
        BillingClient.setServiceAvailableForTest(true);
        idleFor(3);
        assertEquals(1, sent("BillCliBillSetupFinOk"));
        assertEquals(1, sent("BillCliSubProductDetailResOk"));
        assertEquals(1, sent("BillCliSubQueryPurResCodeOk"));
        assertEquals(1, sent("BillCliConQueryPurResCodeOk"));
        // Connecting and querying an empty store must not make the app paid.
        assertFalse(activity.prefs.isPaidVersion());

        // The fake's purchase flow starts successfully but reports a user cancel, so nothing is
        // granted.
        new InAppHelper().launchPurchase(activity, "subyearly");
        idle();
        assertEquals(1, sent("BillCliSucPurFlowResultOk"));
        assertEquals(1, sent("BillCliOnPurUpdateResUserCancel"));
        assertFalse(activity.prefs.isPaidVersion());

        // With the fake's signing key installed, a subscription added to the store is verified,
        // acknowledged and recorded as purchased; the one-time product added next is consumed and
        // clears the free flag, read through the raw key with true as its default.
        SignatureVerifier.setPublicKey(BillingClient.getSigningKeyForTest());
        BillingClient.addPurchaseForTest("subs", "subyearly");
        idle();
        assertEquals(1, sent("BillCliSubPurAckResCodeOk"));
        assertTrue(activity.prefs.isSubPurchased());
        BillingClient.addPurchaseForTest("inapp", "");
        idle();
        assertEquals(1, sent("BillCliConConsumePurResCodeOk"));
        assertFalse(activity.prefs.getBooleanPref("isFreeVersion", true));
    }

    @Test
    public void connectionRetriesStopAfterSixAndAFailedLaunchOffersRetryOrContact() {
        BillingClient.setServiceAvailableForTest(false);
        MainActivity activity = main();
        // Sixty seconds cover the first attempt plus six retries, seven failures in all, followed
        // by a single limit event; sixty more seconds with the service up show that no further
        // retry is scheduled.
        idleFor(60);
        assertEquals(7, sent("BillCliBillSetupFinNotOk"));
        assertEquals(1, sent("BillCliRetryBilConLimitExceed"));
        BillingClient.setServiceAvailableForTest(true);
        idleFor(60);
        assertEquals(0, sent("BillCliBillSetupFinOk"));

        // With the service down, a launch shows the client error dialog; its negative button
        // starts an activity whose EXTRA_INTENT is an ACTION_SENDTO intent.
        BillingClient.setServiceAvailableForTest(false);
        new InAppHelper().launchPurchase(activity, "subyearly");
        idleFor(3);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.inapp_pur_clint_err),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());

        new InAppHelper().launchPurchase(activity, "subyearly");
        idleFor(3);
        // The service is restored before the positive button is pressed, so the retried launch
        // shows the retry toast and, three seconds later, a successful flow result.
        BillingClient.setServiceAvailableForTest(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.inAppRetryToast), ShadowToast.getTextOfLatestToast());
        idleFor(3);
        assertEquals(1, sent("BillCliSucPurFlowResultOk"));
    }

    @Test
    public void purchaseStateFollowsOnlyVerifiedPurchasesOfTheStore() {
        // The first activity keeps its controller so it can be torn down later; its prefs object
        // is read again after later activities start, so it sees the values those activities
        // store.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AppPreferences prefs = first.get().prefs;
        // No signing key is set yet, so this store purchase fails signature verification and must
        // not count.
        BillingClient.addPurchaseForTest("subs", "subyearly");
        idle();
        assertEquals(1, sent("BillCliErrPurSigNotValid"));
        assertFalse(prefs.isPaidVersion());
        BillingClient.clearPurchasesForTest();

        SignatureVerifier.setPublicKey(BillingClient.getSigningKeyForTest());
        // A purchase in the pending state is handed straight to the update callback and must not
        // make the app paid.
        String pending = "{\"productIds\":[\"subyearly\"],\"purchaseState\":4,\"purchaseToken\":\"t\",\"acknowledged\":false}";
        try {
            new InAppHelper().billingClientWrapper.onPurchasesUpdated2(new BillingResult(0, ""),
                    Collections.singletonList(new Purchase(pending, "")));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        idle();
        assertFalse(prefs.isPaidVersion());

        // A verified purchase of another subscription product also makes the app paid.
        BillingClient.addPurchaseForTest("subs", "subhalfyearly");
        idle();
        assertTrue(prefs.isPaidVersion());
        // the app's data is lost; the next start finds the acknowledged subscription again
        prefs.setSubPurchased(false);
        first.pause().stop().destroy();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertTrue(prefs.isPaidVersion());
        // the subscription lapses
        BillingClient.clearPurchasesForTest();
        second.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertFalse(prefs.isPaidVersion());
        assertEquals(1, sent("BillCliSubsExpired"));
    }

    @Test
    public void everyMessageTypeGoesToTheAppChannelAndReplacesTheLast() {
        Context app = RuntimeEnvironment.getApplication();
        // Two messages carry only a data map; the second adds type "1" and a new title but keeps
        // the content, so the single notification left under id 12345 shows "Second" with "Data
        // text", replacing the first.
        ViewerMessageListenerService service = Robolectric.buildService(ViewerMessageListenerService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Data title");
        data.put("content", "Data text");
        service.onMessageReceived(new RemoteMessage("sender", data, null));
        data.put("type", "1");
        data.put("title", "Second");
        service.onMessageReceived(new RemoteMessage("sender", data, null));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getNotification(12345);
        assertEquals("Second", shadowOf(shown).getContentTitle().toString());
        assertEquals("Data text", shadowOf(shown).getContentText().toString());
        // Exactly one channel exists, with the default channel id and the services channel name.
        String channel = app.getString(R.string.default_notification_channel_id);
        assertEquals(channel, shown.getChannelId());
        assertEquals(1, manager.getNotificationChannels().size());
        assertEquals(app.getString(R.string.services_notification_channel_name), manager.getNotificationChannel(channel).getName().toString());
    }

    @Test
    public void forcedUpdateRuleAndTheBlockingDialogOfARefusedUpdate() {
        MainActivity activity = main();
        InAppUpdateController controller = new InAppUpdateController();
        AppPreferences prefs = activity.prefs;
        // With nothing stored, no update is forced; "19,21" forces one, "121,22" and the spaced
        // "19, 21" do not, and forceUpdateApp set to true forces it whatever the list holds.
        assertFalse(controller.shouldForceUpdate());
        prefs.putStringPref("specVerToUpdate", "19,21");
        assertTrue(controller.shouldForceUpdate());
        prefs.putStringPref("specVerToUpdate", "121,22");
        assertFalse(controller.shouldForceUpdate());
        prefs.putStringPref("specVerToUpdate", "19, 21");
        assertFalse(controller.shouldForceUpdate());
        prefs.putBooleanPref("forceUpdateApp", true);
        assertTrue(controller.shouldForceUpdate());

        // The fake offers a new version and replaces the controller's update manager; after the
        // user rejects the immediate flow, the cancelled result leads to a dialog that cannot be
        // cancelled, and its negative button finishes the activity.
        FakeAppUpdateManager store = new FakeAppUpdateManager(activity);
        store.setUpdateAvailable(22);
        controller.updateManager = store;
        controller.checkForUpdate(activity);
        idle();
        assertTrue(store.isImmediateFlowVisible());
        store.userRejectsUpdate();
        controller.handleActivityResult(119, Activity.RESULT_CANCELED, null);
        AlertDialog blocking = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(blocking).isCancelable());
        assertEquals(activity.getString(R.string.olderVersionForceUpdate),
                ((TextView) blocking.findViewById(android.R.id.message)).getText().toString());
        blocking.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
