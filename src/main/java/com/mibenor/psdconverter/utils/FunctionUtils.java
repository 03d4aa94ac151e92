package com.mibenor.psdconverter.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.LanguageActivity;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.activities.PermissionActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.recycleviews.OtherAppsHorGridRecycler;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityTracker;
import unnamed.Analytics;
import unnamed.AnalyticsEvents;
import unnamed.AppExecutors;
import unnamed.AppPreferences;
import unnamed.CacheManager;
import unnamed.ConfigStore;
import unnamed.CrashReporting;
import unnamed.DebugHelper;
import unnamed.DialogHelper;
import unnamed.FileExtension;
import unnamed.InAppHelper;
import unnamed.Logger;
import unnamed.MoreAppsPromoManager;
import unnamed.Repository;
import unnamed.TaskExecutor;

/**
 * The screens' shared helpers: where the splash and language screens lead, toasts and progress
 * dialogs, load delays, deleting selected files, the output extensions, bitmap formats and
 * drawables by name, the page-image index of converted PDFs, and the purchase dialog and
 * other-apps strip.
 */
public class FunctionUtils {
    private static final String TAG = "FunctionUtils";
    /** The longest wait a screen may put before loading its content. */
    public static final long MAX_LOAD_DELAY_MS = 5000;

    @Inject
    ConfigStore configStore;
    @Inject
    AppExecutors appExecutors;
    @Inject
    AppPreferences prefs;
    @Inject
    Resources resources;
    @Inject
    TaskExecutor permissionManager;
    @Inject
    DialogHelper dialogUtils;
    @Inject
    AppClass appClass;
    @Inject
    DebugHelper debugHelper;

    public FunctionUtils() {
        AppClass.getComponent().inject(this);
    }

    /** The app's resources in the given locale, whatever locale the device uses. */
    public static Resources createLocalizedResources(Locale locale) {
        AppClass app = AppClass.getInstance();
        Configuration configuration = new Configuration(app.getResources().getConfiguration());
        configuration.setLocale(locale);
        return app.createConfigurationContext(configuration).getResources();
    }

    public static void logEvent(String eventName) {
        Analytics.logEventName(eventName);
    }

    /**
     * Leaves the splash or language screen for the next one: the language choice on first run,
     * then the permission screen while storage access is missing, else the main screen. The
     * launch intent's data and extras go along, so a file opened from outside reaches the main
     * screen.
     */
    public void openNextScreen(Activity activity, Intent launchIntent) {
        if (activity == null) {
            return;
        }
        prefs.putBooleanPref("isOpenNextAckCalled", true);
        Class<?> next;
        if (!prefs.getBooleanPref("isLangAckShownOnStart", false)) {
            next = LanguageActivity.class;
        } else if (!permissionManager.hasPermissions(activity)) {
            next = PermissionActivity.class;
        } else {
            next = MainActivity.class;
        }
        Intent intent = new Intent(activity, next);
        if (launchIntent != null) {
            if (launchIntent.getAction() != null && !Intent.ACTION_MAIN.equals(launchIntent.getAction())) {
                intent.setAction(launchIntent.getAction());
            }
            if (launchIntent.getData() != null) {
                intent.setDataAndType(launchIntent.getData(), launchIntent.getType());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            Bundle extras = launchIntent.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        Logger.d(TAG, "openNextScreen: " + next.getSimpleName());
        activity.startActivity(intent);
        activity.finish();
    }

    public Activity getCurrentActivity() {
        return ActivityTracker.getCurrentActivity();
    }

    /** The system's storage settings, where the user can free space. */
    public void openStorageSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (ActivityNotFoundException e2) {
                showToastResId(R.string.ui_no_app_found);
            }
        }
    }

    public String getPackageName() {
        return appClass.getPackageName();
    }

    /** Shown only while the debug screen's debug-toast switch is on; always logged. */
    public void showDebugToast(String message) {
        Logger.d(TAG, message);
        if (debugHelper.isDebugToastEnabled()) {
            Toast.makeText(appClass, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastResId(int resId) {
        Toast.makeText(appClass, resId, Toast.LENGTH_LONG).show();
    }

    public void showToastMessage(String message) {
        Toast.makeText(appClass, message, Toast.LENGTH_SHORT).show();
    }

    public ProgressDialog showProgressDialog(Activity activity, String message, boolean cancelable) {
        return dialogUtils.showProgressDialog(activity, message, cancelable);
    }

    public void dismissDialog(ProgressDialog progressDialog) {
        dialogUtils.dismissDialog(progressDialog);
    }

    /**
     * The wait before a screen loads, from the screen's configured value: a negative value means
     * the default, and no screen waits longer than MAX_LOAD_DELAY_MS.
     */
    public long getDelayMillis(String screenTag, long configured) {
        long delay = configured < 0 ? configStore.getLoadDelayMillis() : configured;
        delay = Math.min(delay, MAX_LOAD_DELAY_MS);
        Logger.d(TAG, screenTag + " load delay " + delay);
        return delay;
    }

    public void setMenuItemsVisible(boolean visible, Menu menu) {
        if (menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(visible);
        }
    }

    public void hideMenuItems(Menu menu) {
        setMenuItemsVisible(false, menu);
    }

    /**
     * Asks before deleting the selected files. The deleting runs off the main thread; afterwards
     * each deleted file leaves the grid and the selection.
     */
    public void confirmDeleteFiles(final Activity activity, final List selectedFiles, final GridRecyclerWrapper grid) {
        if (activity == null || selectedFiles == null || selectedFiles.isEmpty()) {
            return;
        }
        dialogUtils.showConfirmDialog(activity, activity.getString(R.string.confirmation),
                activity.getString(R.string.ui_delete_selected_prompt), activity.getString(R.string.yes),
                new Runnable() {
                    @Override
                    public void run() {
                        deleteSelected(activity, selectedFiles, grid);
                    }
                }, activity.getString(R.string.no), null);
    }

    /**
     * One entry per output format the converter offers (Repository.OUTPUT_EXTENSIONS), as
     * FileExtension, which is also an ExtensionInfo; the converted files of each format sit in a
     * folder of that name.
     */
    @SuppressWarnings("rawtypes")
    public List getExtensionList() {
        List<FileExtension> extensions = new ArrayList<>();
        for (String extension : Repository.OUTPUT_EXTENSIONS) {
            extensions.add(new FileExtension(extension));
        }
        return extensions;
    }

    /** jpg/jpeg and webp by name; PNG for everything else, PDF pages included. */
    public Bitmap.CompressFormat toCompressFormat(String extension) {
        String ext = extension == null ? "" : extension.toLowerCase(Locale.ROOT);
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        if ("jpg".equals(ext) || "jpeg".equals(ext)) {
            return Bitmap.CompressFormat.JPEG;
        }
        if ("webp".equals(ext)) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.PNG;
    }

    /** The id of the drawable with that name, or 0 when there is none. */
    public int getDrawableId(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return resources.getIdentifier(name, "drawable", appClass.getPackageName());
    }

    /** The saved image of a PDF page, or null when the page was not saved or its file is gone. */
    public File getFileByIndex(File pdf, int page) {
        if (pdf == null) {
            return null;
        }
        String json = getCachedPath(pdf);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return getFileFromMap(parseIndexedPathMap(json), page);
    }

    /** The stored page-index JSON of a PDF ({"0":"/path/page0.png",...}), or null. */
    public String getCachedPath(File pdf) {
        String key = pdf.getAbsolutePath();
        if (!CacheManager.getInstance().getBitmapsStore().contains(key)) {
            return null;
        }
        return CacheManager.getInstance().getBitmapsStore().get(key);
    }

    /** Page index to saved image path; entries that do not parse are left out. */
    public Map<Integer, String> parseIndexedPathMap(String json) {
        Map<Integer, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    map.put(Integer.parseInt(key), object.getString(key));
                } catch (NumberFormatException e) {
                    Logger.w(TAG, "page index not a number: " + key);
                }
            }
        } catch (JSONException e) {
            CrashReporting.reportNonFatal(e);
        }
        return map;
    }

    public File getFileFromMap(Map pagePaths, int page) {
        if (pagePaths == null) {
            return null;
        }
        Object path = pagePaths.get(page);
        if (path == null || TextUtils.isEmpty(path.toString())) {
            return null;
        }
        File file = new File(path.toString());
        return file.exists() ? file : null;
    }

    /** Stores the page-index map of a PDF, replacing the one stored before. */
    public void storeJsonForFile(File pdf, Map pagePaths) {
        if (pdf == null || pagePaths == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            for (Object entry : pagePaths.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                object.put(String.valueOf(pair.getKey()), String.valueOf(pair.getValue()));
            }
        } catch (JSONException e) {
            CrashReporting.reportNonFatal(e);
            return;
        }
        CacheManager.getInstance().getBitmapsStore().put(pdf.getAbsolutePath(), object.toString());
    }

    /** The purchase (remove ads) dialog, run by the billing helper. */
    public void showPurchaseDialog(BaseActivity activity, InAppHelper inAppHelper) {
        AnalyticsEvents.logBillClick("PurchaseDialog");
        inAppHelper.showPurchaseDialog(activity);
    }

    /**
     * Fills the activity's other-apps strip (a LinearLayout linOtherApps) with the promoted apps;
     * the strip stays hidden when the activity has none or there are no apps.
     */
    @SuppressWarnings("unchecked")
    public void addOtherAppsView(BaseActivity activity, MoreAppsPromoManager promoManager) {
        View view = activity.findViewById(R.id.linOtherApps);
        if (!(view instanceof LinearLayout) || promoManager == null) {
            return;
        }
        LinearLayout strip = (LinearLayout) view;
        strip.removeAllViews();
        List apps = promoManager.getOtherAppsList();
        if (apps == null || apps.isEmpty()) {
            strip.setVisibility(View.GONE);
            return;
        }
        OtherAppsHorGridRecycler recycler = new OtherAppsHorGridRecycler(activity);
        strip.addView(recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recycler.setItems(new ArrayList(apps));
        recycler.refreshView();
        strip.setVisibility(View.VISIBLE);
    }

    /** New other-apps data arrived: the cached list is dropped and the strip built again. */
    public void updateOtherAppsView(MainActivity activity, MoreAppsPromoManager promoManager) {
        if (promoManager == null) {
            return;
        }
        promoManager.setListOtherAppToNullOnExit();
        addOtherAppsView(activity, promoManager);
    }

    /** Deletes the files (folders with their content) on the disk thread, then updates the grid. */
    private void deleteSelected(final Activity activity, final List selectedFiles, final GridRecyclerWrapper grid) {
        final List<File> files = new ArrayList<>();
        for (Object item : selectedFiles) {
            if (item instanceof File) {
                files.add((File) item);
            }
        }
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                final List<File> deleted = new ArrayList<>();
                for (File file : files) {
                    if (deleteRecursively(file)) {
                        deleted.add(file);
                    }
                }
                appExecutors.mainThread().execute(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        onFilesDeleted(activity, selectedFiles, grid, deleted, files.size());
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void onFilesDeleted(Activity activity, List selectedFiles, GridRecyclerWrapper grid, List<File> deleted,
                                int asked) {
        for (File file : deleted) {
            selectedFiles.remove(file);
            if (grid != null) {
                grid.removeItem(file);
            }
        }
        if (grid != null) {
            grid.refreshView();
        }
        AnalyticsEvents.logEventName("FilesDeleted" + deleted.size() + "Of" + asked);
        if (!deleted.isEmpty() && !activity.isFinishing()) {
            Toast.makeText(activity, R.string.file_delete_successfully, Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
