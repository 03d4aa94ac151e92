/*
 * Every message dialog ends in the private show: it returns at once when canShow fails, builds an
 * AlertDialog.Builder, sets the title only when non-empty, and lets addButtons attach up to three
 * buttons. Resource-id overloads first turn each id into text, and an id of 0 becomes null, so
 * that button is left out. Each button is wired through listener, which dismisses the dialog
 * before it runs the caller's Runnable. The view-based showDialog detaches the view from any old
 * parent before reusing it. showProgressDialog and dismissDialog work as a pair, and dismissDialog
 * accepts the null that showProgressDialog returns for a finishing activity.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * The app's dialogs (UiInjector calls this class DialogUtils): messages, confirmations with two
 * or three buttons, dialogs around a view, progress, and the notification-permission and
 * install-check dialogs of the main screen. Of the buttons a caller lists, the first is the
 * positive one, the second the negative one and a third the neutral one. A button's Runnable may
 * be null; the button then only closes the dialog. Nothing is shown over an activity that is
 * finishing.
 */
public class DialogHelper {
    /** The pref naming the package of the app the install button sent the user to. */
    public static final String ALT_APP_PACKAGE_KEY = "altAppPackageName";

    /**
     * Read by checkInstall. Like configStore, it is filled by the component during the
     * constructor, so it is set before any method runs.
     */
    @Inject
    AppPreferences prefs;
    @Inject
    ConfigStore configStore;

    /**
     * The constructor injects itself, so it needs the app component to exist by the time a
     * DialogHelper is created.
     */
    public DialogHelper() {
        AppClass.getComponent().inject(this);
    }

    /**
     * Returns null when the activity is null or finishing. Pass the result to dismissDialog, which
     * ignores null, rather than calling dismiss on it directly.
     */
    public ProgressDialog showProgressDialog(Activity activity, String message, boolean cancelable) {
        if (!canShow(activity)) {
            return null;
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // Even a cancelable progress dialog closes only by Back, never by a tap outside, so a
        // stray touch cannot end the wait.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    public void dismissDialog(ProgressDialog progressDialog) {
        // The isShowing check avoids a second dismiss after the user or the code has already
        // closed it.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window that held it is already gone.
                Logger.w("DialogHelper", "progress dialog already detached");
            }
        }
    }

    /** Shows a "no file selected" notice and returns true when nothing is selected. */
    public boolean isNothingSelected(Activity activity, List selected) {
        // Null and empty count the same. The true result lets the caller stop its action after the
        // notice is shown.
        if (selected == null || selected.isEmpty()) {
            showAlertDialog(activity, R.string.noFileSelectedTitle, R.string.noFileSelected);
            return true;
        }
        return false;
    }

    public void showAlertDialog(Activity activity, String title, String message) {
        // One positive OK button with a null action, so pressing it only closes the dialog.
        show(activity, title, message, text(activity, R.string.ok), null, null, null, null, null);
    }

    /**
     * Both ids are resolved with text, and an id of 0 gives null. A null title is skipped by show.
     */
    public void showAlertDialog(Activity activity, int title, int message) {
        showAlertDialog(activity, text(activity, title), text(activity, message));
    }

    public void showAlertDialog(Activity activity, String title, String message, String button, Runnable onButton) {
        show(activity, title, message, button, onButton, null, null, null, null);
    }

    /**
     * Behaves exactly like the three-string showAlertDialog: a single OK button that only closes.
     */
    public void showMessageDialog(Activity activity, String title, String message) {
        showAlertDialog(activity, title, message);
    }

    /**
     * onOk runs only after the dialog has been dismissed, because listener closes it first.
     */
    public void showMessageDialog(Activity activity, int title, int message, Runnable onOk) {
        show(activity, text(activity, title), text(activity, message), text(activity, R.string.ok), onOk,
                null, null, null, null);
    }

    public void showInfoDialog(Activity activity, int title, int message) {
        showAlertDialog(activity, title, message);
    }

    public void showInfoDialog(Activity activity, int title, int message, Runnable onOk) {
        showMessageDialog(activity, title, message, onOk);
    }

    /**
     * Same path as showConfirmDialog and showTwoButtonDialog with int arguments. All of them reach
     * the int showDialog, so they behave the same.
     */
    public void showInfoDialog(Activity activity, int title, int message, int button1, Runnable onButton1,
                               int button2, Runnable onButton2) {
        showDialog(activity, title, message, button1, onButton1, button2, onButton2);
    }

    public void showConfirmDialog(Activity activity, String title, String message, String positive,
                                  Runnable onPositive, String negative, Runnable onNegative) {
        show(activity, title, message, positive, onPositive, negative, onNegative, null, null);
    }

    /**
     * button1 becomes the positive button and button2 the negative one.
     */
    public void showConfirmDialog(Activity activity, int title, int message, int button1, Runnable onButton1,
                                  int button2, Runnable onButton2) {
        showDialog(activity, title, message, button1, onButton1, button2, onButton2);
    }

    public void showConfirmDialog(Activity activity, String title, String message, String positive,
                                  Runnable onPositive, String negative, Runnable onNegative,
                                  String neutral, Runnable onNeutral) {
        show(activity, title, message, positive, onPositive, negative, onNegative, neutral, onNeutral);
    }

    public void showTwoButtonDialog(Activity activity, int title, int message, int button1, Runnable onButton1,
                                    int button2, Runnable onButton2) {
        showDialog(activity, title, message, button1, onButton1, button2, onButton2);
    }

    public void showDialog(Activity activity, String title, String message, String button1, Runnable onButton1,
                           String button2, Runnable onButton2) {
        show(activity, title, message, button1, onButton1, button2, onButton2, null, null);
    }

    /**
     * Passing 0 for button2 makes its label null, so addButtons skips it. For example,
     * showDialog(a, t, m, R.string.ok, r, 0, null) gives a dialog with only one button.
     */
    public void showDialog(Activity activity, int title, int message, int button1, Runnable onButton1,
                           int button2, Runnable onButton2) {
        showDialog(activity, text(activity, title), text(activity, message), text(activity, button1), onButton1,
                text(activity, button2), onButton2);
    }

    /**
     * A dialog around a view, with up to three buttons. iconRes 0 means no icon. Returns the
     * dialog, or null when the activity is finishing.
     */
    public AlertDialog showDialog(Activity activity, String title, int iconRes, View content, String positive,
                                  Runnable onPositive, String negative, Runnable onNegative, String neutral,
                                  Runnable onNeutral) {
        // Returns null instead of showing anything when the activity cannot host a dialog.
        if (!canShow(activity)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        // This must come before setView, because Android refuses to add a view that still has a
        // parent.
        detach(content);
        builder.setView(content);
        // Passing null for a label leaves that button out, so the dialog can have zero to three
        // buttons.
        addButtons(builder, positive, onPositive, negative, onNegative, neutral, onNeutral);
        return builder.show();
    }

    public void showThreeButtonDialog(Activity activity, int title, int message, int button1, Runnable onButton1,
                                      int button2, Runnable onButton2, int button3, Runnable onButton3) {
        // Only the message is resolved here. The String-message overload resolves the title and
        // the button labels.
        showThreeButtonDialog(activity, title, text(activity, message), button1, onButton1, button2, onButton2,
                button3, onButton3);
    }

    public void showThreeButtonDialog(Activity activity, int title, String message, int button1, Runnable onButton1,
                                      int button2, Runnable onButton2, int button3, Runnable onButton3) {
        // The third button becomes the neutral one, and an id of 0 for any of the three buttons
        // drops it.
        show(activity, text(activity, title), message, text(activity, button1), onButton1,
                text(activity, button2), onButton2, text(activity, button3), onButton3);
    }

    /** A titled dialog around a view, closed by Back or a tap outside. */
    public AlertDialog showTitledDialog(Activity activity, String title, View content) {
        // With every label null, addButtons adds no button and icon 0 adds no icon, so only Back
        // or a tap outside can close it.
        return showDialog(activity, title, 0, content, null, null, null, null, null, null);
    }

    /**
     * After the notification permission was refused for good, offers the app's notification
     * settings, the only place it can still be turned on.
     */
    public void showPermissionDialog(final MainActivity activity) {
        // Open settings is the positive button. Cancel has a null action, so it only closes the
        // dialog.
        show(activity, text(activity, R.string.ui_notification_permission_title),
                text(activity, R.string.ui_notification_permission_msg),
                text(activity, R.string.ui_open_settings), new Runnable() {
                    @Override
                    public void run() {
                        // Runs after listener has dismissed this dialog, so the settings screen
                        // opens over a screen with no dialog left.
                        openNotificationSettings(activity);
                    }
                }, text(activity, R.string.cancel), null, null, null);
    }

    /** Opens the app's video channel, or says that no app can open it. */
    public void openChannel(MainActivity activity, FunctionUtils functionUtils) {
        // The link comes from a string resource. If no installed app handles ACTION_VIEW for it,
        // startActivity throws ActivityNotFoundException, and a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.ui_video_channel_url)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            functionUtils.showToastResId(R.string.ui_no_app_found);
        }
    }

    /**
     * Runs when the user comes back after the install button: tells whether the app stored under
     * ALT_APP_PACKAGE_KEY is installed now.
     */
    public void checkInstall(MainActivity activity, InstallHelper installHelper) {
        // A missing pref reads as empty, and the method then returns without checking or logging
        // anything.
        String packageName = prefs.getStringPref(ALT_APP_PACKAGE_KEY, "");
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Either way an analytics event is logged. Only the installed case shows a dialog.
        if (installHelper.isInstalled(activity, packageName)) {
            AnalyticsEvents.logEventName("AltAppInstalled");
            showAlertDialog(activity, R.string.ui_alt_app_installed_title, R.string.ui_alt_app_installed_msg);
        } else {
            AnalyticsEvents.logEventName("AltAppNotInstalled");
        }
    }

    private void openNotificationSettings(Activity activity) {
        Intent intent;
        // From API 26 on there is a per-app notification settings screen, chosen with
        // EXTRA_APP_PACKAGE. Older versions get the app-details screen, addressed by a package:
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // A device with no matching settings screen throws ActivityNotFoundException. That is
        // reported as a non-fatal error, so the app does not crash.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashReporting.reportNonFatal(e);
        }
    }

    private AlertDialog show(Activity activity, String title, String message, String positive, Runnable onPositive,
                             String negative, Runnable onNegative, String neutral, Runnable onNeutral) {
        if (!canShow(activity)) {
            return null;
        }
        // The Builder is tied to the activity, which canShow has just confirmed is not finishing.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // Unlike the title, the message is set without any emptiness check.
        builder.setMessage(message);
        addButtons(builder, positive, onPositive, negative, onNegative, neutral, onNeutral);
        return builder.show();
    }

    private static void addButtons(AlertDialog.Builder builder, String positive, Runnable onPositive,
                                   String negative, Runnable onNegative, String neutral, Runnable onNeutral) {
        // Each of the three roles is added only when its label is non-null.
        if (positive != null) {
            builder.setPositiveButton(positive, listener(onPositive));
        }
        if (negative != null) {
            builder.setNegativeButton(negative, listener(onNegative));
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral, listener(onNeutral));
        }
    }

    private static DialogInterface.OnClickListener listener(final Runnable action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing before the action runs means an action that opens another dialog or
                // leaves the screen does not leave this one on top.
                dialog.dismiss();
                // A null action makes the button a plain close button.
                if (action != null) {
                    action.run();
                }
            }
        };
    }

    /** A view shown again in a new dialog must first leave the old one. */
    private static void detach(View content) {
        // instanceof is also false when the parent is null, so a new or already detached view is
        // left alone.
        if (content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }

    private static boolean canShow(Activity activity) {
        // Every public method that shows something passes through this check.
        return activity != null && !activity.isFinishing();
    }

    private static String text(Activity activity, int resId) {
        // 0 maps to null rather than to a lookup. addButtons reads null as no button, and show
        // reads it as no title.
        return resId == 0 ? null : activity.getString(resId);
    }
}
