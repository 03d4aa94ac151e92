/*
 * Drives the Play in-app update flow for MainActivity. The constructor injects dependencies,
 * creates the update manager and registers a listener that routes install states to
 * handleInstallState. checkForUpdate stores the activity, picks a forced or flexible update from
 * preferences and fetches update info asynchronously, and handleUpdateInfo then starts a flow or
 * installs a finished download. Install states post their analytics event and toast once per phase
 * through the downloadStarted and downloadCompleted latches, install when downloaded and
 * unregister once installed. The activity must forward its results to handleActivityResult, where
 * a cancel under a forced update reopens a blocking dialog that loops back to checkForUpdate.
 */
package unnamed;

import android.app.Activity;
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
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.util.Arrays;

import javax.inject.Inject;

public class InAppUpdateController {

    /**
     * Tag for every Logger.error call in this class.
     */
    public static final String logTag = "jc";

    /**
     * These fields are filled by AppClass.getComponent().inject(this) in the constructor, before
     * updateManager is built from appClass.
     */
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

    public AppUpdateManager updateManager;
    /**
     * Set only by checkForUpdate and used as the dialog context, the flow host and the activity to
     * finish, so it stays null until the first check.
     */
    public MainActivity activity;
    /**
     * Passed to isUpdateTypeAllowed and startUpdateFlowForResult. Only checkForUpdate sets it to
     * IMMEDIATE, and nothing sets it back to FLEXIBLE for this instance.
     */
    public int updateType = AppUpdateType.FLEXIBLE;
    /**
     * Both flags latch the first DOWNLOADING and DOWNLOADED events, so their analytics event and
     * toast fire once per controller, and nothing resets them.
     */
    public boolean downloadStarted = false;
    public boolean downloadCompleted = false;
    /**
     * Held so unregisterInstallListener removes the same instance that the constructor registered.
     */
    public InstallStateUpdatedListener installListener;
    /**
     * Refreshed from shouldForceUpdate on every checkForUpdate call; it chooses the request code
     * in startUpdateFlow and whether a cancel reopens the blocking dialog.
     */
    public boolean forceUpdate;


    /**
     * A null exception is ignored; otherwise the stack trace is printed and the message is logged
     * under logTag.
     */
    public static void logException(Exception exception) {
        if (exception != null) {
            String message = exception.getMessage();
            exception.printStackTrace();
            Logger.error(logTag, " failure msg :" + message);
        }
    }

    /**
     * Any status other than downloading, downloaded and installed only raises a debug toast.
     */
    private void handleInstallState(final InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            Logger.error(logTag, "install status downloading :" + this.downloadStarted);
            if (!this.downloadStarted) {
                Analytics.logEvent("DownloadingStarted");
                this.downloadStarted = true;
                showMessage(R.string.appDownInProg);
            }
        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Logger.error(logTag, "install status downloaded");
            if (!this.downloadCompleted) {
                Analytics.logEvent("DownloadingCompleted");
                this.downloadCompleted = true;
                showMessage(R.string.appDownComp);
            }
            // completeUpdate runs on every DOWNLOADED event, not only the first, so the install is
            // requested again even after the toast has been shown once.
            completeUpdate();
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            Logger.error(logTag, "install status installed");
            // No further state events are handled once installed, so the listener is removed.
            unregisterInstallListener();
        } else {
            Logger.error(logTag, "install status other");
            this.utils.showDebugToast("InstallStateUpdatedListener: state: " + state.installStatus());
        }
    }

    /**
     * An update flow starts only when an update is available and the current updateType is
     * allowed. Otherwise an update that is already downloaded is completed.
     */
    private void handleUpdateInfo(final AppUpdateInfo appUpdateInfo) {
        int availability = appUpdateInfo.updateAvailability();
        int installStatus = appUpdateInfo.installStatus();
        boolean updateAllowed = appUpdateInfo.isUpdateTypeAllowed(this.updateType);
        Logger.error(logTag, "updateAvl :" + availability + " : installStatus :" + installStatus + " : isUpdateAllowed :" + updateAllowed);
        if (availability == UpdateAvailability.UPDATE_AVAILABLE && updateAllowed) {
            Analytics.logEvent("UpdateAvl");
            startUpdateFlow(appUpdateInfo);
        } else if (installStatus == InstallStatus.DOWNLOADED) {
            Analytics.logEvent("UpdateDownloaded");
            completeUpdate();
        }
    }

    public final boolean shouldForceUpdate() {
        // specVerToUpdate is a comma-separated list compared as strings against "21", so "18,21"
        // forces an update while "121" or "18, 21" do not, because split keeps the space. An empty
        // pref splits to [""], which never matches. forceUpdateApp set to true forces an update on
        // its own.
        String string = this.prefs.getStringPref("specVerToUpdate", "");
        boolean booleanPref = this.prefs.getBooleanPref("forceUpdateApp", false);
        return Arrays.asList(string.split(",")).contains("" + 21) || booleanPref;
    }

    public void checkForUpdate(MainActivity mainActivity) {
        this.activity = mainActivity;
        // If another dialog is already shown for this activity, the check is skipped and the
        // install listener removed, so later install states are not handled here.
        if (this.dialogRegistry.get(mainActivity).isDialogShown) {
            this.utils.showDebugToast("Return alt app dialog shown");
            unregisterInstallListener();
            return;
        }
        boolean shouldForceUpdate = shouldForceUpdate();
        this.forceUpdate = shouldForceUpdate;
        // forceUpdate is refreshed on each call but updateType only ever moves to IMMEDIATE, so a
        // later non-forced check passes IMMEDIATE with request code 109.
        if (shouldForceUpdate) {
            this.updateType = AppUpdateType.IMMEDIATE;
        }
        Task<AppUpdateInfo> appUpdateInfo = this.updateManager.getAppUpdateInfo();
        // Both listeners run once the Play task completes, after checkForUpdate has already
        // returned.
        appUpdateInfo.addOnFailureListener(exception -> logException(exception));
        appUpdateInfo.addOnSuccessListener(info -> handleUpdateInfo(info));
    }

    /**
     * Shows the in-progress toast before asking the manager to install the downloaded update.
     */
    public final void completeUpdate() {
        if (this.updateManager != null) {
            this.utils.showToastResId(R.string.appUpdateInProg);
            this.updateManager.completeUpdate();
        }
    }

    public final void unregisterInstallListener() {
        AppUpdateManager appUpdateManager = this.updateManager;
        if (appUpdateManager != null && this.installListener != null) {
            Logger.error(logTag, "remove install state listener");
            this.updateManager.unregisterListener(this.installListener);
        }
    }

    /**
     * Update reruns checkForUpdate with the stored activity, and Close App cancels the dialog and
     * finishes that activity.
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
        // Without this, back or an outside tap would dismiss the dialog and let the user skip the
        // forced update.
        create.setCancelable(false);
        create.show();
    }

    /**
     * Toasts are suppressed once updateType is IMMEDIATE.
     */
    public final void showMessage(int resId) {
        if (this.updateType == AppUpdateType.FLEXIBLE) {
            this.utils.showToastResId(resId);
        }
    }

    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        int resultCode;
        // The request code follows forceUpdate, while the flow type passed below follows
        // updateType.
        if (this.forceUpdate) {
            Analytics.logEvent("Immediate");
            resultCode = 119;
        } else {
            Analytics.logEvent("Flexi");
            resultCode = 109;
        }
        try {
            // The returned flag is only logged; a SendIntentException is printed and no retry is
            // made.
            boolean startUpdateFlowForResult = this.updateManager.startUpdateFlowForResult(appUpdateInfo, this.updateType, this.activity, resultCode);
            Logger.error(logTag, "isUpdate: " + startUpdateFlowForResult);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public void handleActivityResult(int requestCode, final int resultCode, Intent data) {
        // 109 and 119 are the request codes used for the flexible and immediate update flows
        if (requestCode == 109 || requestCode == 119) {
            // A cancel while forceUpdate is set brings the blocking dialog back, and any other code
            // runs the check again.
            if (resultCode == Activity.RESULT_CANCELED) {
                Logger.error(logTag, "User cancelled update");
                this.utils.showDebugToast("User cancelled update");
                Analytics.logEvent("OnAckResCan");
                if (this.forceUpdate) {
                    showForceUpdateDialog();
                }
            } else if (resultCode == Activity.RESULT_OK) {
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
     * Injection must come first because updateManager is created from the injected appClass. The
     * listener is registered at once, so install states can reach handleInstallState before any
     * checkForUpdate call and while activity is still null.
     */
    public InAppUpdateController() {
        AppClass.getComponent().inject(this);
        this.updateManager = AppUpdateManagerFactory.create(this.appClass);
        this.installListener = state -> handleInstallState(state);
        this.updateManager.registerListener(this.installListener);
    }
}
