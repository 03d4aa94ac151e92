package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The purchase dialog: it lists the subscription plans, and picking one starts the store's
 * purchase flow for it. Nothing is bought here; the billing wrapper applies a purchase only after
 * the store reports it.
 */
public class UpgradeDialog {
    /** The subscription product ids offered, in the order shown. */
    public static final String[] PLAN_IDS = {"subyearly", "subhalfyearly"};

    @Inject
    ConfigStore configStore;
    @Inject
    AppPreferences prefs;
    @Inject
    DialogHelper dialogUtils;
    @Inject
    PremiumStatus premiumStatus;

    private AlertDialog dialog;

    public UpgradeDialog() {
        AppClass.getComponent().inject(this);
    }

    /** A premium user is not offered anything. An earlier dialog is closed first. */
    public void show(BaseActivity activity, InAppHelper inAppHelper) {
        if (premiumStatus.isPremium()) {
            return;
        }
        dismiss();
        String[] plans = {
                activity.getString(R.string.services_plan_yearly),
                activity.getString(R.string.services_plan_half_yearly)
        };
        AnalyticsEvents.logDiaShown("UpgradePlans");
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.services_upgrade_title)
                .setItems(plans, (DialogInterface d, int which) -> {
                    AnalyticsEvents.logDiaBtn("UpgradePlan_" + PLAN_IDS[which]);
                    inAppHelper.launchPurchase(activity, PLAN_IDS[which]);
                })
                .setNegativeButton(R.string.cancel, (DialogInterface d, int which) ->
                        AnalyticsEvents.logDiaBtn("UpgradeCancel"))
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
