package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Runs the in-app update check, follows download progress through one install listener, and shows
 * a blocking dialog when preferences require an update.
 */
public class InAppUpdateController {

    public static final String logTag = "jc";

    @Inject
    AppClass appClass;

    @Inject
    DialogHelper configHelper;

    @Inject
    DialogRegistry dialogRegistry;

    @Inject
    AppPreferences prefs;
    @Inject
    Resources resources;
    @Inject
    FunctionUtils utils;

    public AppUpdateManager update_manager;
    public MainActivity activity;
    /**
     * Passed as the update type to isUpdateTypeAllowed and startUpdateFlowForResult. It is set to
     * 1 only by checkForUpdate, and nothing sets it back to 0 for this instance.
     */
    public int forced_mode = 0;
    /**
     * Together with downloadCompleted, this makes each analytics event and toast fire at most once
     * per instance, however often the state is reported.
     */
    public boolean downloadStarted = false;
    public boolean downloadCompleted = false;
    public InstallStateUpdatedListener install_listener;
    public boolean forceUpdate;


    public static void logException(Exception exception) {
        if (exception != null) {
            String message = exception.getMessage();
            exception.printStackTrace();
            Logger.error(logTag, " failure msg :" + message);
        }
    }

    /**
     * The status numbers are read against the log text: 2 is downloading, 11 is downloaded and 4
     * is installed. Any other status only raises a debug toast.
     */
    private void handleInstallState(final InstallState state) {
        if (state.installStatus() == 2) {
            Logger.error(logTag, "install status downloading :" + this.downloadStarted);
            if (!this.downloadStarted) {
                Analytics.logEvent("DownloadingStarted");
                this.downloadStarted = true;
                showMessage(R.string.appDownInProg);
            }
        } else if (state.installStatus() == 11) {
            Logger.error(logTag, "install status downloaded");
            if (!this.downloadCompleted) {
                Analytics.logEvent("DownloadingCompleted");
                this.downloadCompleted = true;
                showMessage(R.string.appDownComp);
            }
            // This sits outside the once-guard, so every downloaded report calls completeUpdate
            // again.
            completeUpdate();
        } else if (state.installStatus() == 4) {
            Logger.error(logTag, "install status installed");
            // The listener is kept until the installed status arrives.
            unregisterInstallListener();
        } else {
            Logger.error(logTag, "install status other");
            this.utils.showDebugToast("InstallStateUpdatedListener: state: " + state.installStatus());
        }
    }

    /**
     * An update flow starts only when availability is 2 and the current forced_mode type is
     * allowed. Otherwise an update that is already downloaded (status 11) is completed.
     */
    private void handleUpdateInfo(final AppUpdateInfo appUpdateInfo) {
        int availability = appUpdateInfo.updateAvailability();
        int installStatus = appUpdateInfo.installStatus();
        boolean updateAllowed = appUpdateInfo.isUpdateTypeAllowed(this.forced_mode);
        Logger.error(logTag, "updateAvl :" + availability + " : installStatus :" + installStatus + " : isUpdateAllowed :" + updateAllowed);
        if (availability == 2 && updateAllowed) {
            Analytics.logEvent("UpdateAvl");
            startUpdateFlow(appUpdateInfo);
        } else if (installStatus == 11) {
            Analytics.logEvent("UpdateDownloaded");
            completeUpdate();
        }
    }

    /**
     * Returns true when the comma list "specVerToUpdate" has an entry exactly equal to "21", or
     * when "forceUpdateApp" is set.
     */
    public final boolean shouldForceUpdate() {
        String string = this.prefs.getStringPref("specVerToUpdate", "");
        boolean booleanPref = this.prefs.getBooleanPref("forceUpdateApp", false);
        // Entries are compared whole and are not trimmed. For example, "19,21" matches, but
        // "121,22" and "19, 21" do not.
        return Arrays.asList(string.split(",")).contains("" + 21) || booleanPref;
    }

    /**
     * Stores the activity that the dialog and update flow use later. If the registry reports a
     * dialog shown for this activity, it drops the install listener and does nothing else.
     */
    public void checkForUpdate(MainActivity mainActivity) {
        this.activity = mainActivity;
        if (this.dialogRegistry.get(mainActivity).isDialogShown) {
            this.utils.showDebugToast("Return alt app dialog shown");
            unregisterInstallListener();
            return;
        }
        boolean shouldForceUpdate = shouldForceUpdate();
        this.forceUpdate = shouldForceUpdate;
        if (shouldForceUpdate) {
            this.forced_mode = 1;
        }
        // The result arrives later through the callbacks. A failure is only logged.
        Task<AppUpdateInfo> appUpdateInfo = this.update_manager.getAppUpdateInfo();
        appUpdateInfo.addOnFailureListener(exception -> logException(exception));
        appUpdateInfo.addOnSuccessListener(info -> handleUpdateInfo((AppUpdateInfo) info));
    }

    public final void completeUpdate() {
        if (this.update_manager != null) {
            this.utils.showToastResId(R.string.appUpdateInProg);
            this.update_manager.completeUpdate();
        }
    }

    public final void unregisterInstallListener() {
        AppUpdateManager appUpdateManager = this.update_manager;
        if (appUpdateManager != null && this.install_listener != null) {
            Logger.error(logTag, "remove install state listener");
            this.update_manager.unregisterListener(this.install_listener);
        }
    }

    /**
     * Update runs the whole check again, and Close App finishes the activity.
     */
    public final void showForceUpdateDialog() {
        Analytics.logEvent("DiaShwnForceUpdate");
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(this.resources.getString(R.string.updateApp));
        builder.setMessage(this.resources.getString(R.string.olderVersionForceUpdate));
        builder.setPositiveButton(this.resources.getString(R.string.updateApp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Analytics.logEvent("DiaBtnUpdate");
                InAppUpdateController.this.checkForUpdate(InAppUpdateController.this.activity);
            }
        });
        builder.setNegativeButton(this.resources.getString(R.string.closeApp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Analytics.logEvent("DiaBtnCloseApp");
                dialog.cancel();
                InAppUpdateController.this.activity.finish();
            }
        });
        Dialog create = builder.create();
        // This cannot be cancelled, so back press or an outside touch cannot dismiss it; only its
        // two buttons can.
        create.setCancelable(false);
        create.show();
    }

    /**
     * Toasts are suppressed once forced_mode is non-zero.
     */
    public final void showMessage(int resId) {
        if (this.forced_mode == 0) {
            this.utils.showToastResId(resId);
        }
    }

    /**
     * The request code is 119 when the update is forced and 109 otherwise. handleActivityResult
     * accepts only these two. A failure to send the intent is only printed.
     */
    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        int resultCode;
        if (this.forceUpdate) {
            Analytics.logEvent("Immediate");
            resultCode = 119;
        } else {
            Analytics.logEvent("Flexi");
            resultCode = 109;
        }
        try {
            boolean startUpdateFlowForResult = this.update_manager.startUpdateFlowForResult(appUpdateInfo, this.forced_mode, this.activity, resultCode);
            Logger.error(logTag, "isUpdate: " + startUpdateFlowForResult);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public void handleActivityResult(int requestCode, final int resultCode, Intent data) {
        // 109 and 119 are the request codes used for the flexible and immediate update flows
        if (requestCode == 109 || requestCode == 119) {
            // 0 and -1 are Activity.RESULT_CANCELED and RESULT_OK. A cancel while forceUpdate is
            // set brings the blocking dialog back, and any other code runs the check again.
            if (resultCode == 0) {
                Logger.error(logTag, "User cancelled update");
                this.utils.showDebugToast("User cancelled update");
                Analytics.logEvent("OnAckResCan");
                if (this.forceUpdate) {
                    showForceUpdateDialog();
                }
            } else if (resultCode == -1) {
                Analytics.logEvent("OnAckResOk");
                this.utils.showDebugToast("App update success");
            } else {
                Analytics.logEvent("OnAckResRetry");
                this.utils.showDebugToast("Update Failed! Result Code: " + resultCode);
                checkForUpdate(this.activity);
            }
        }
    }

    /**
     * Injection must run first because the factory reads the injected appClass. The listener stays
     * registered until unregisterInstallListener runs.
     */
    public InAppUpdateController() {
        AppClass.getComponent().inject(this);
        this.update_manager = AppUpdateManagerFactory.create(this.appClass);
        InstallStateUpdatedListener installListener = state -> handleInstallState((InstallState) state);
        this.install_listener = installListener;
        this.update_manager.registerListener(installListener);
    }
}
