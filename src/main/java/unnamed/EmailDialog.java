/*
 * Holds the activity it is given at construction, and its dependencies are injected in the
 * constructor, so every method acts on that one activity. Actions that launch another app wrap the
 * intent in a chooser and catch ActivityNotFoundException to show a toast. The language picker
 * writes the choice to the preferences and recreates the activity. Rating and store links are
 * handed to ReviewHelper and AppLinkOpener.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

/**
 * The drawer's actions that leave the screen or change app settings: language, contact mail,
 * rating, sharing the app and store links (despite its name, not only a dialog).
 */
public class EmailDialog {
    private static final String TAG = "EmailDialog";

    @Inject
    AppPreferences prefs;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    DialogHelper dialogUtils;
    @Inject
    AppPreferences appPreferences;
    @Inject
    AdManager adManager;

    /**
     * Every dialog and intent is started from this activity, and the object keeps it for its whole
     * life.
     */
    private final Activity activity;

    public EmailDialog(Activity activity) {
        this.activity = activity;
        AppClass.getComponent().inject(this);
    }

    /**
     * Lets the user pick one of the app's languages; a new choice is stored and the screen is
     * built again in it.
     */
    public void changeLanguage() {
        final Language[] languages = Language.values();
        String[] names = new String[languages.length];
        // checked starts at 0, so when the stored locale matches no language code the first entry
        // is preselected. The comparison ignores case.
        int checked = 0;
        String current = prefs.getLocale();
        for (int i = 0; i < languages.length; i++) {
            names[i] = activity.getString(languages[i] == Language.korean ? R.string.korean : R.string.english);
            if (languages[i].getCode().equalsIgnoreCase(current)) {
                checked = i;
            }
        }
        // Checked only after the labels are built, right before the dialog is created on the
        // activity.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ui_choose_language)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String code = languages[which].getCode();
                        AnalyticsEvents.logEventName("LangSelFromMenu" + code);
                        // Picking the language already in use only closes the dialog. A different
                        // one is saved first and then the activity is recreated, so the rebuilt
                        // screen reads the new choice.
                        if (!code.equalsIgnoreCase(prefs.getLocale())) {
                            prefs.setLocale(code);
                            activity.recreate();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Opens the user's mail app with the header as subject and the app and device in the body. */
    public void sendEmail(String header) {
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.ui_support_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, header);
        // The body starts with two blank lines, so the user's text goes above the package, Android
        // version and device line.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + activity.getPackageName() + " / Android "
                + Build.VERSION.RELEASE + " / " + Build.MANUFACTURER + " " + Build.MODEL);
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.ui_send_email)));
        } catch (ActivityNotFoundException e) {
            functionUtils.showToastResId(R.string.ui_no_app_found);
        }
    }

    /**
     * Shows no dialog of its own. It only calls sendEmail with the header.
     */
    public void show(String header) {
        sendEmail(header);
    }

    public void rateApp() {
        AnalyticsEvents.logEventName("RateApp");
        new ReviewHelper().openReviewPage(activity);
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.tell_a_friend));
        // The shared text is share_content followed directly by the store-page prefix and this
        // app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_content)
                + AppLinkOpener.STORE_PAGE_PREFIX + activity.getPackageName());
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
        } catch (ActivityNotFoundException e) {
            functionUtils.showToastResId(R.string.ui_no_app_found);
        }
    }

    /** Paid users do not see the drawer's purchase entry (the rule updateMenuVisibility applies). */
    public void setupNavigationView(NavigationView navigationView) {
        // A null view or a menu without the purchase item is skipped quietly.
        if (navigationView == null) {
            return;
        }
        MenuItem purchaseItem = navigationView.getMenu().findItem(R.id.action_inapp);
        if (purchaseItem != null) {
            purchaseItem.setVisible(!prefs.isPaidVersion());
        }
    }

    public void openStoreLink(String link, String event, String appName) {
        new AppLinkOpener().openAppLink(activity, link, event, appName);
    }
}
