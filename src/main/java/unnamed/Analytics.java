/*
 * Sends named events to Firebase Analytics and echoes each one to the app log under TAG. Nearly
 * every public method builds a name by putting a fixed prefix before its argument, then passes it
 * to logEventName. logEventName normalizes the name and sends it with an empty parameter bundle.
 * The Firebase instance is fetched once, from the application singleton, when the class loads.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mibenor.psdconverter.common.AppClass;

public class Analytics {
    public static FirebaseAnalytics analytics;
    public static final String TAG = "j41";

    static {
        // Runs once, on first use of the class, and every method shares the resulting instance.
        analytics = FirebaseAnalytics.getInstance(AppClass.getInstance());
    }

    /**
     * Exceptions from logEvent are passed to CrashReporting and never thrown to the caller.
     */
    public static void logEventName(String eventName) {
        // Logged before any check, so even null or empty names leave a log line.
        Logger.e(TAG, "EventName : " + eventName);
        try {
            if (!TextUtils.isEmpty(eventName)) {
                int length = eventName.length();
                Logger.e(TAG, "event :" + eventName + " : length: " + length);
                // Overlong names are only reported in the log; they are not shortened before
                // sending.
                if (length > 40) {
                    Logger.e(TAG, " length greater than 40");
                }
                // For example, "Save Done.v2" becomes "SaveDone_v2". Null or empty names skip this
                // step and reach logEvent unchanged.
                eventName = eventName.replace(" ", "")
                        .replace(".", "_");
            }
            Bundle bundle = new Bundle();
            analytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            CrashReporting.reportNonFatal(e);
        }
    }

    /**
     * The name InAppUpdateController and FunctionUtils use for logEventName.
     */
    public static void logEvent(String eventName) {
        // Adds no prefix and no logging of its own.
        logEventName(eventName);
    }

    // Log events
    public static void logTrackEvent(String message) {
        // The methods in this group differ only in their log text; the name itself goes to
        // logEventName untouched.
        Logger.e(TAG, "event :" + message);
        logEventName(message);
    }

    public static void logPassThroughEvent(String str) {
        Logger.e(TAG, "event :" + str);
        logEventName(str);
    }

    public static void logStandardEvent(String event) {
        Logger.e(TAG, "event :" + event);
        logEventName(event);
    }

    public static void logSimpleEvent(String str) {
        Logger.e(TAG, "event:" + str);
        logEventName(str);
    }

    public static void logRawEvent(String raw) {
        Logger.e(TAG, "event:" + raw);
        logEventName(raw);
    }

    public static void logGenericEvent(String action) {
        Logger.e(TAG, "event :" + action);
        logEventName(action);
    }

    public static void logEventMessage(String message) {
        Logger.e(TAG, "Event : " + message);
        logEventName(message);
    }

    // Log simple events
    public static void logActionBar(String destination) {
        Logger.e(TAG, "event :" + destination);
        // Logs the raw argument but sends the prefixed name, so "Home" is sent as "ActionBarHome".
        // A null argument is sent as "ActionBarnull" through string concatenation.
        logEventName("ActionBar" + destination);
    }

    public static void logSearch(String destination) {
        String event = "Search" + destination;
        Logger.e(TAG, "event :" + event);
        logEventName(event);
    }

    public static void logDeepLink(String source) {
        String event = "DeepLink" + source;
        Logger.e(TAG, "event :" + event);
        logEventName(event);
    }

    public static void logOpenAds(String earning) {
        String earnedCondition = "OpenAds" + earning;
        Logger.e(TAG, "event :" + earnedCondition);
        logEventName(earnedCondition);
    }

    public static void logDiaShown(String dialogShown) {
        String earned = "DiaShwn" + dialogShown;
        Logger.e(TAG, "event :" + earned);
        logEventName(earned);
    }

    // Log activity and fragment events
    public static void logActivityLaunched(String activity) {
        Logger.e(TAG, "event :" + activity);
        // Strips every "Activity" substring, so "MainActivity" gives "ActivityLaunchedMain". Null
        // or empty arguments are appended as they are, and null becomes "ActivityLaunchednull".
        logEventName("ActivityLaunched" + (TextUtils.isEmpty(activity) ? activity : activity.replace("Activity", "")));
    }

    public static void logFragmentVisible(String activity) {
        // Follows the same pattern with "Fragment": "HomeFragment" gives "FragVisHome".
        String event = "FragVis" + (TextUtils.isEmpty(activity) ? activity : activity.replace("Fragment", ""));
        Logger.e(TAG, "event :" + event);
        logEventName(event);
    }

    // Log file operations
    public static void logSaveToExtStorage(String layers) {
        String event = "SaveToExtStorage" + layers;
        Logger.e(TAG, "event :" + event);
        logEventName(event);
    }

    public static void logZip(String saved) {
        String zipped = "Zip" + saved;
        Logger.e(TAG, "event :" + zipped);
        logEventName(zipped);
    }

    public static void logShare(String zipped) {
        Logger.e(TAG, "event :" + zipped);
        // As in logActionBar, the log line shows only the argument, not the "Share" name that is
        // sent.
        logEventName("Share" + zipped);
    }

    public static void logZipShare(String shared) {
        String shareEvent = "ZipShare" + shared;
        Logger.e(TAG, "event :" + shareEvent);
        logEventName(shareEvent);
    }

    public static void logSupportedFileExt(String ext) {
        // Empty or null extensions send nothing at all, unlike the other methods.
        if (!TextUtils.isEmpty(ext)) {
            String event = "SupportedFileExt" + ext.toUpperCase();
            Logger.e(TAG, "event :" + event);
            // Removes any whitespace, not just spaces. logEventName then turns dots into
            // underscores, so ".psd" ends up as "SupportedFileExt_PSD".
            logEventName(event.replaceAll("\\s+", ""));
        }
    }

    // Log selection and UI interactions
    public static void logZipCheckBox(String event) {
        String checkedStatus = "ZipCheckBox" + event;
        Logger.e(TAG, "event :" + checkedStatus);
        logEventName(checkedStatus);
    }

    public static void logLanguageSelected(String languages) {
        Logger.e(TAG, "event :" + languages);
        // The log line shows only the argument, not the prefixed name that is sent.
        logEventName("LanguageSelected" + languages);
    }

    public static void logBtnClicked(String str) {
        String event = "BtnClicked" + str;
        Logger.e(TAG, "event:" + event);
        logEventName(event);
    }

    public static void logDiaBtn(String dialogBtn) {
        String event = "DiaBtn" + dialogBtn;
        Logger.e(TAG, "event:" + event);
        logEventName(event);
    }

    // Log ads and monetization events
    public static void logIntAd(String ad) {
        // The prefix starts in lowercase, and logEventName does not change case.
        String event = "intAd" + ad;
        Logger.e(TAG, "event :" + event);
        logEventName(event);
    }

    public static void logRewardInt(String rewardInt) {
        String rewardEvent = "rewardInt" + rewardInt;
        Logger.e(TAG, "event :" + rewardEvent);
        logEventName(rewardEvent);
    }

    public static void logFbInt(String str) {
        String fbIntType = "FbInt" + str;
        Logger.e(TAG, "event :" + fbIntType);
        logEventName(fbIntType);
    }

    // Log file management events
    public static void logFileRefresh(String status) {
        // The prefix is 19 characters long, so any status longer than 21 characters trips the
        // length warning in logEventName.
        String headStatus = "fileRefreshFirebase" + status;
        Logger.e(TAG, "event :" + headStatus);
        logEventName(headStatus);
    }

    public static void logErrorConFile(String str) {
        String errorMessage = "ErrorConFile" + str;
        Logger.e(TAG, "event :" + errorMessage);
        logEventName(errorMessage);
    }

    public static void logExpParseLayers(boolean isIoException, String state) {
        // For example, (true, "Open") gives "ExpParseLayersIoOpen" and (false, "Open") gives
        // "ExpParseLayersExpOpen".
        String method = isIoException ? "Io" : "Exp";
        String typeMonetization = "ExpParseLayers" + method + state;
        Logger.e(TAG, "event:" + typeMonetization);
        logEventName(typeMonetization);
    }

    // Log notifications and updates
    public static void logWarn(String type) {
        String message = "Warn" + type;
        Logger.e(TAG, "event :" + message);
        logEventName(message);
    }

    public static void logNotification(String status) {
        String message = "Notification" + status;
        Logger.e(TAG, "event :" + message);
        logEventName(message);
    }

    public static void logAppUpdate(String updateTitle) {
        String title = "AppUpdate" + updateTitle;
        Logger.e(TAG, "event :" + title);
        logEventName(title);
    }

    // Log misc events
    public static void logAndroid10Above(String shared) {
        String sharedText = "Android10Above" + shared;
        Logger.e(TAG, "event :" + sharedText);
        logEventName(sharedText);
    }

    public static void logAnd11SaveToExt(String saveToLocation) {
        String eventName = "And11SaveToExt" + saveToLocation;
        Logger.e(TAG, "event :" + eventName);
        logEventName(eventName);
    }

    public static void logBillClick(String buttonTitle) {
        String billingEvent = "BillCli" + buttonTitle;
        // Logs the bare name, without the "event :" prefix that the other methods add.
        Logger.e(TAG, billingEvent);
        logEventName(billingEvent);
    }
}
