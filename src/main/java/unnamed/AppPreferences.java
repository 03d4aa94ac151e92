/*
 * Typed getters and setters over the private SharedPreferences store named "AppPref", covering
 * locale, open and show counters, purchase state, and per-file JSON bookkeeping. Most writes go
 * through the put*Pref helpers, which log the key and value under tag and then save with apply().
 * Keys for per-item values are built by joining a key prefix with a file name, ad unit id or
 * fragment name, so each item gets its own entry. isFreeVersion combines two stored flags, and
 * putFileJsonFromServer always stamps an update time along with the JSON it stores.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    /**
     * Log tag used by every logging call in this class.
     */
    public static final String tag = "aq1";
    public Context context;
    public static String prefsName = "settingsExt";
    public static String settingsLayersKey = "settingsIsLayers";
    public static String defaultSetKey = "isSetAsDefaultChecked";
    /**
     * Instance key names; versionServerFileKey, versionAppFileKey, fileJsonRecFromServerKey,
     * appFileJsonUpdatedKey, ackOpenCountKey and fragOpenCountKey are used as prefixes, with a
     * name appended to them at each call.
     */
    public String demoStringKey = "demoString";
    public String isFreeVersionKey = "isFreeVersion";
    public String isForceUpdateRemoteConfigKey = "isForceUpdateRemoteConfig";
    public String intStorageOpenCountKey = "intStorageOpenCount";
    public String isAdunitFileRefreshedKey = "isAdunitFileRefreshed";
    public String adHideTimestampKey = "ad_hide_timestamp";
    public String splashOpenCountKey = "splashOpenCount";
    public String lastPromoAdShownIdKey = "lastPromoAdShownId";
    public String serverFileJsonUpdatedKey = "serverFileJsonUpdated";
    public String versionServerFileKey = "versionServerFile";
    public String versionAppFileKey = "versionAppFile";
    public String fileJsonRecFromServerKey = "fileJsonRecFromServer";
    public String appFileJsonUpdatedKey = "appFileJsonUpdated";
    public String jsonCameraRawFilesKey = "jsonCameraRawFiles";
    public String countInstPdfContentKey = "countInstPdfContent";
    public String ackOpenCountKey = "ackOpenCount";
    public String fragOpenCountKey = "fragOpenCount";
    public String intAdLastShownTimeKey = "intAdLastShownTime";
    public String inAppSubPurchaseTokenKey = "inAppSubPurchaseToken";
    public String inAppLifetimePurchaseTokenKey = "inAppLifetimePurchaseToken";
    public String isLifetimeInAppEverKey = "isLifetimeInAppEverE";
    public String countPdfConvertedKey = "countPdfConverted";
    public String timestampLastPdfConvertedKey = "timestampLastPdfConverted";

    public AppPreferences(Context context) {
        this.context = context;
    }

    public void setLocale(String value) {
        putStringPref("locale", value);
    }

    public String getLocale() {
        // Returns "en" until setLocale has stored a value.
        return getPreferences().getString("locale", "en");
    }

    public void setIntStorageOpenCount(int value) {
        putIntPref(intStorageOpenCountKey, value);
    }

    public int getIntStorageOpenCount() {
        return getPreferences().getInt(intStorageOpenCountKey, 0);
    }

    public void setAdunitFileRefreshed(boolean value) {
        putBooleanPref(isAdunitFileRefreshedKey, value);
    }

    public boolean isAdunitFileRefreshed() {
        return getPreferences().getBoolean(isAdunitFileRefreshedKey, false);
    }

    public void setSplashOpenCount(int value) {
        putIntPref(splashOpenCountKey, value);
    }

    public int getSplashOpenCount() {
        return getPreferences().getInt(splashOpenCountKey, 0);
    }

    public void setInstPdfContentCount(int value) {
        putIntPref(countInstPdfContentKey, value);
    }

    public int getCountInstPdfContent() {
        return getPreferences().getInt(countInstPdfContentKey, 0);
    }

    public void setLastPromoAdShownId(int value) {
        putIntPref(lastPromoAdShownIdKey, value);
    }

    public int getLastPromoAdShownId() {
        // Returns -1 when no id has been stored, so it cannot be confused with a stored id of 0.
        return getPreferences().getInt(lastPromoAdShownIdKey, -1);
    }

    public void setFreeVersion(boolean isFree) {
        putBooleanPref(isFreeVersionKey, isFree);
    }

    public boolean isFreeVersion() {
        // The stored free flag defaults to true, so a fresh install counts as free. For example, a
        // stored free flag of true together with isSubPurchased true still returns false.
        boolean isFreeVersion = getBooleanPref(isFreeVersionKey, true);
        // An active subscription always overrides the free flag
        if (getBooleanPref("isSubPurchased", false))
            return false;
        return isFreeVersion;
    }

    public boolean isPaidVersion() {
        return !isFreeVersion();
    }

    public void putVersionServerFile(String jsonFileName, int value) {
        // The key is the prefix joined directly to the name, e.g. "versionServerFile" + "ads.json"
        // gives "versionServerFileads.json"; getVersionServerFile must be given the same name to
        // read it back.
        putIntPref(versionServerFileKey + jsonFileName, value);
    }

    public int getVersionServerFile(String jsonFileName) {
        // Returns 0 when no version has been stored for this file name.
        int value = getPreferences().getInt(versionServerFileKey + jsonFileName, 0);
        Logger.e(tag, "value:" + value);
        return value;
    }

    public void putVersionAppFile(String jsonFileName, int value) {
        putIntPref(versionAppFileKey + jsonFileName, value);
    }

    public int getVersionAppFile(String jsonFileName) {
        int value = getPreferences().getInt(versionAppFileKey + jsonFileName, 0);
        Logger.e(tag, "value:" + value);
        return value;
    }

    public int getFileSizeLimitMb() {
        int value = getPreferences().getInt("fileSizeLimtInMb", 100);
        // Raises any stored value below 100 to 100, so a stored 50 reads as 100, while 250 reads
        // as 250 and an absent entry reads as 100.
        if (value < 100)
            value = 100;
        Logger.e(tag, "value:" + value);
        return value;
    }

    public String getFileJsonFromServer(String jsonFileName) {
        // Returns the empty string when no JSON has been stored for this file name.
        String value = getPreferences().getString(fileJsonRecFromServerKey + jsonFileName, "");
        Logger.e(tag, "value:" + value);
        return value;
    }

    public void putFileJsonFromServer(String jsonFileName, String json) {
        // Saves the current time under appFileJsonUpdatedKey + name before storing the JSON, so
        // getAppFileUpdatedTime reflects each server save.
        markAppFileUpdated(jsonFileName);
        putStringPref(fileJsonRecFromServerKey + jsonFileName, json);
    }

    public void markAppFileUpdated(String jsonFileName) {
        putLongPref(appFileJsonUpdatedKey + jsonFileName, System.currentTimeMillis());
    }

    public long getAppFileUpdatedTime(String jsonFileName) {
        // Returns 0 when the file was never marked as updated.
        long value = getPreferences().getLong(appFileJsonUpdatedKey + jsonFileName, 0);
        Logger.e(tag, "value:" + value);
        return value;
    }

    public void saveRemindLater() {
        // Stores the current wall-clock time in milliseconds; getRemindLater returns 0 if this was
        // never called.
        getPreferences().edit().putLong("remindLater", System.currentTimeMillis()).apply();
    }

    public long getRemindLater() {
        return getPreferences().getLong("remindLater", 0);
    }

    public void putAckOpenCount(String adUnitId, long count) {
        putLongPref(ackOpenCountKey + adUnitId, count);
    }

    public long getAckOpenCount(String adUnitId) {
        // Each ad unit id has its own counter, and it starts at 0.
        return getPreferences().getLong(ackOpenCountKey + adUnitId, 0);
    }

    public void putFragOpenCount(String fragName, long count) {
        putLongPref(fragOpenCountKey + fragName, count);
    }

    public long getFragOpenCount(String fragName) {
        return getPreferences().getLong(fragOpenCountKey + fragName, 0);
    }

    /**
     * Writes the same "isSubPurchased" key that isFreeVersion checks, so setting it true makes
     * isFreeVersion return false whatever the free flag holds.
     */
    public synchronized void setSubPurchased(boolean bool) {
        getPreferences().edit().putBoolean("isSubPurchased", bool).apply();
    }

    public boolean isSubPurchased() {
        return getPreferences().getBoolean("isSubPurchased", false);
    }

    public final SharedPreferences getPreferences() {
        // Opened by name on every call; the platform returns the same instance for a given name
        // within a process, so all of these accessors share one store.
        return context.getSharedPreferences("AppPref",
                Context.MODE_PRIVATE);
    }

    public void putStringPref(String key, String value) {
        Logger.e(tag, "key:" + key + " : value:" + value);
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // read right after this sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public String getStringPref(String key, String defaultValue) {
        String value = getPreferences().getString(key, defaultValue);
        Logger.e(tag, "key:" + key + " : value:" + defaultValue);
        return value;
    }

    public void putBooleanPref(String key, boolean value) {
        Logger.e(tag, "key:" + key + " : value:" + value);
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanPref(String key, boolean defaultValue) {
        boolean value = getPreferences().getBoolean(key, defaultValue);
        Logger.e(tag, "key:" + key + " : value:" + defaultValue);
        return value;
    }

    public void putIntPref(String key, int value) {
        Logger.e(tag, "key:" + key + " : value:" + value);
        getPreferences().edit().putInt(key, value).apply();
    }

    public int getIntPref(String key, int defaultValue) {
        int value = getPreferences().getInt(key, defaultValue);
        Logger.e(tag, "key:" + key + " : value:" + defaultValue);
        return value;
    }

    public void putLongPref(String key, long value) {
        Logger.e(tag, "key:" + key + " : value:" + value);
        getPreferences().edit().putLong(key, value).apply();
    }

    public long getLongPref(String key) {
        // Returns 0 when the key is absent.
        long value = getPreferences().getLong(key, 0);
        Logger.e(tag, "Pref value:" + value);
        return value;
    }

    /** The key of the image preview's swipe-hint count (compare countInstPdfContent). */
    public String countSwipeHintKey = "countInstPreviewGlide";

    /**
     * getInt, putInt, putBoolean and getString are thin aliases for the logging helpers; getString
     * returns "" when the key is absent.
     */
    public int getInt(String key, int defaultValue) {
        return getIntPref(key, defaultValue);
    }

    public void putInt(String key, int value) {
        putIntPref(key, value);
    }

    public void putBoolean(String key, boolean value) {
        putBooleanPref(key, value);
    }

    public String getString(String key) {
        return getStringPref(key, "");
    }

    /** How many times the image preview's swipe hint was dismissed. */
    public int getSwipeHintCount() {
        // Reads directly instead of going through getIntPref, so this read is not logged; it
        // returns 0 until setSwipeHintCount stores a value.
        return getPreferences().getInt(countSwipeHintKey, 0);
    }

    public void setSwipeHintCount(int count) {
        putIntPref(countSwipeHintKey, count);
    }
}
