/*
 * Supplies the list of other apps and shows two dialogs from it: an exit confirmation with one
 * rotated promoted app, and a menu grid of all apps in two columns. The constructor injects
 * dependencies before building the Promotion, because loading the list needs prefs and gsonUtil.
 * The list is cached in listOtherApps, comes from stored JSON or a bundled asset, and is reloaded
 * by either dialog after it has been cleared. Store clicks go through one EmailDialog, and each
 * dialog dismisses its previous instance before showing a new one.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.util.List;

import javax.inject.Inject;

public class MoreAppsPromoManager {
    public static final String EPS_STORE_LINK = "http://play.google.com/store/apps/details?id=com.viewer.eps";

    @Inject
    AppPreferences prefs;

    private androidx.appcompat.app.AlertDialog mMoreAppsFromMenu;
    private androidx.appcompat.app.AlertDialog exitDialogWithMoreApps;
    private Promotion mPromo;
    /**
     * Null means the list is not loaded yet or was cleared; a failed parse also leaves null, so
     * the next access tries to load again.
     */
    private List<PromoApp> listOtherApps;

    @Inject
    DialogHelper dialogUtils;

    @Inject
    GsonUtil gsonUtil;
    /**
     * Opens store links for both dialogs; it is created with the first activity that needs it and
     * reused after that.
     */
    private EmailDialog navBarHelper;
    private Resources resources;

    public MoreAppsPromoManager() {
        AppClass.getComponent().inject(this);
        resources = AppClass.getInstance().getResources();
        getPromoObject();
    }

    /**
     * Returns the next app in rotation and stores its index, or null when the promotion or its
     * list is missing or the lookup fails.
     */
    private PromoApp calculatePromoObjectToShow(Promotion promo) {
        PromoApp nextApp = null;
        if (promo != null) {
            List<PromoApp> appList = promo.getApps();
            if (appList != null) {
                int appListSize = appList.size();
                try {
                    // Rotate to the next promoted app, wrapping back to the first one.
                    int nextIndex = prefs.getLastPromoAdShownId() + 1;
                    // Wraps past the end and resets bad stored values: last index 2 with 3 apps
                    // gives 3, which resets to 0; a stored -5 gives -4, which also resets to 0.
                    if (nextIndex >= appListSize || nextIndex < 0) {
                        nextIndex = 0;
                    }
                    // With an empty list, index 0 throws here; the catch logs it and null is
                    // returned, and the stored index is unchanged because the write comes after
                    // the lookup.
                    nextApp = appList.get(nextIndex);
                    prefs.setLastPromoAdShownId(nextIndex);
                } catch (Exception e) {
                    CrashReporting.log("Exception while getting promo apps from other apps: " + e.getMessage());
                }
            }
        }
        return nextApp;
    }

    /**
     * Inflates the exit layout without a parent and shows or hides both the promo block and the
     * prompt text according to setPromoVisible.
     */
    private View exitDialogView(boolean setPromoVisible, MainActivity mainActivity) {
        if (listOtherApps == null) {
            getOtherAppsList();
        }

        LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.layout_exit, null);
        LinearLayout linExit = dialogView.findViewById(R.id.lin_eps_promo);
        TextView txtPrompt = dialogView.findViewById(R.id.txt_content);
        linExit.setVisibility(setPromoVisible ? View.VISIBLE : View.GONE);
        txtPrompt.setVisibility(setPromoVisible ? View.VISIBLE : View.GONE);
        txtPrompt.setText(resources.getString(R.string.exit_prompt));
        return dialogView;
    }

    private void initNavBarHelper(BaseActivity mainActivity) {
        if (navBarHelper == null) {
            navBarHelper = new EmailDialog(mainActivity);
        }
    }

    /**
     * The dialog is shown only for an activity that is neither finishing nor destroyed; without a
     * Promotion the app exits at once with no dialog.
     */
    public void beforeExitDialog(MainActivity mainActivity) {
        if (mainActivity != null && !mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            initNavBarHelper(mainActivity);
            if (mPromo == null) {
                CrashReporting.log("PromoUtils.java : beforeExitDialog(): mPromo is null");
                mainActivity.exitApp();
                return;
            }

            View dialogView = exitDialogView(true, mainActivity);
            if (dialogView == null) {
                CrashReporting.log("PromoUtils.java : beforeExitDialog(): dialog view is null");
                mainActivity.exitApp();
                return;
            }

            LinearLayout linPromo = dialogView.findViewById(R.id.lin_eps_promo);
            TextView txtAppName = linPromo.findViewById(R.id.txt_app_name);
            TextView txtAppDesc = linPromo.findViewById(R.id.txt_app_desc);
            ImageView imgPromo = linPromo.findViewById(R.id.img_promo);
            Button btnInstall = linPromo.findViewById(R.id.btn_install);

            // Rotation is tried first; when it yields nothing, the Promotion's own app is shown
            // instead.
            PromoApp shownApp = calculatePromoObjectToShow(mPromo);
            if (shownApp == null) {
                shownApp = mPromo.getPromoApp();
            }

            if (shownApp != null) {
                txtAppName.setText(shownApp.getAppName());
                // An icon is loaded only when the URL is non-empty; otherwise the image view keeps
                // what the layout gives it.
                if (!TextUtils.isEmpty(shownApp.getIconUrl())) {
                    com.bumptech.glide.Glide.with(AppClass.getInstance()).load(shownApp.getIconUrl()).into(imgPromo);
                }
                txtAppDesc.setText(shownApp.getAppDesc());
            } else {
                // No app to promote: the block is hidden, so its click handlers never run.
                linPromo.setVisibility(View.GONE);
            }

            final PromoApp promoApp = shownApp;
            linPromo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An app without a store link falls back to EPS_STORE_LINK; the tag and the
                    // app name are passed along with the link, and the install button does the
                    // same.
                    navBarHelper.openStoreLink(TextUtils.isEmpty(promoApp.getPlayStoreLink()) ? MoreAppsPromoManager.EPS_STORE_LINK : promoApp.getPlayStoreLink(), "OtherAppClkdFromExitDialog", promoApp.getAppName());
                }
            });
            btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navBarHelper.openStoreLink(TextUtils.isEmpty(promoApp.getPlayStoreLink()) ? MoreAppsPromoManager.EPS_STORE_LINK : promoApp.getPlayStoreLink(), "OtherAppClkdFromExitDialog", promoApp.getAppName());
                }
            });

            // Dismisses an earlier exit dialog that is still visible, so only the newest one is
            // tracked.
            if (exitDialogWithMoreApps != null && exitDialogWithMoreApps.isShowing()) {
                exitDialogWithMoreApps.dismiss();
            }
            // Yes calls exitApp on the same activity; the No action runs an empty runnable, so the
            // app keeps running.
            exitDialogWithMoreApps = dialogUtils.showDialog(mainActivity, null, 0, dialogView, resources.getString(R.string.yes), new Runnable() {
                @Override
                public void run() {
                    mainActivity.exitApp();
                }
            }, resources.getString(R.string.no), new Runnable() {
                @Override
                public void run() {

                }
            }, null, null);
        }
    }

    /**
     * Returns the cached list or loads it: JSON stored under the otherApps key is used first, and
     * the bundled otherApps.json asset is read only when that is empty.
     */
    public List<PromoApp> getOtherAppsList() {
        if (listOtherApps != null) {
            return listOtherApps;
        }

        String otherAppsFilePath = "otherApps.json";
        String storedJson = prefs.getString("otherApps");
        String otherAppsJson = !TextUtils.isEmpty(storedJson) ? storedJson : gsonUtil.readAssetJson(otherAppsFilePath);

        OtherAppsConfig otherApps = (OtherAppsConfig) gsonUtil.fromJson(otherAppsJson, OtherAppsConfig.class);
        if (otherApps != null) {
            int version = otherApps.getVersion();
            // Records the parsed config's version under the asset file name each time the list is
            // loaded.
            prefs.putVersionAppFile(otherAppsFilePath, version);
        }
        // Caches and returns null when parsing yields no config, so callers get a null list in
        // that case.
        return listOtherApps = otherApps != null ? otherApps.getListOtherApp() : null;
    }

    /**
     * Created once. Later calls return the same Promotion even after the list cache is cleared.
     */
    public Promotion getPromoObject() {
        if (mPromo == null) {
            mPromo = new Promotion(getOtherAppsList());
        }
        return mPromo;
    }

    public void loadAppIcons() {
    }

    public void setListOtherAppToNullOnExit() {
        // The next dialog or getOtherAppsList call then reads and parses the JSON again.
        listOtherApps = null;
    }

    public void showMoreAppsDialogFromMenu(final BaseActivity activity) {
        if (listOtherApps == null) {
            getOtherAppsList();
        }

        if (mMoreAppsFromMenu != null && mMoreAppsFromMenu.isShowing()) {
            mMoreAppsFromMenu.dismiss();
        }

        View view = activity.getLayoutInflater().inflate(R.layout.layout_recycler_wrapper, null);
        // Each grid row is a fresh layout_more_apps view at full width and content height; binding
        // fills only AppViewHolder rows.
        final GridRecyclerWrapper gridWrapper = new GridRecyclerWrapper(activity) {
            @Override
            public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
                View viewOption = activity.getLayoutInflater().inflate(R.layout.layout_more_apps, null);
                viewOption.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                return new AppViewHolder(viewOption);
            }

            @Override
            public void bindGridViewHolder(RecyclerView.ViewHolder viewHolder, int position, Object o) {
                if (viewHolder instanceof AppViewHolder) {
                    ((AppViewHolder) viewHolder).setData((PromoApp) o);
                }
            }

            @Override
            public int gridColumns() {
                return 2;
            }
        };
        gridWrapper.setIRecyclerItemClicked((int position, Object item, View itemsView) -> {
            PromoApp obj = (PromoApp) item;
            if (obj == null) return;
            // Only items with a non-empty store link open the store; unlike the exit dialog there
            // is no fallback link, so clicking such an item does nothing.
            if (obj.getPlayStoreLink() != null && obj.getPlayStoreLink().length() != 0) {
                final String link = obj.getPlayStoreLink();
                if (navBarHelper == null) {
                    navBarHelper = new EmailDialog(activity);
                }
                navBarHelper.openStoreLink(link, "OtherAppClkdFromMoreAppsDialog", obj.getAppName());
            }
        });

        // Items come from the cache just filled, which can still be null if loading failed.
        gridWrapper.setItems(listOtherApps);
        LinearLayout linContent = view.findViewById(R.id.lin_recycler_wrapper);
        LinearLayout linPlsWait = view.findViewById(R.id.linPlsWait);
        // The wait panel is hidden at once because the list is already in memory; a layout without
        // that panel is tolerated.
        if (linPlsWait != null) {
            linPlsWait.setVisibility(View.GONE);
        }

        int padding = activity.getResources().getDimensionPixelOffset(R.dimen.medium_padding);
        gridWrapper.setPadding(padding, padding, padding, padding);
        linContent.addView(gridWrapper);
        gridWrapper.refreshView();
        mMoreAppsFromMenu = dialogUtils.showTitledDialog(activity, activity.getString(R.string.moreApps), view);

    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_app_icon;
        private TextView txt_app_name;

        public AppViewHolder(View itemView) {
            super(itemView);
            img_app_icon = itemView.findViewById(R.id.img_app_icon);
            txt_app_name = itemView.findViewById(R.id.txt_app_name);
        }

        public void setData(PromoApp app) {
            // A null app or an empty name is reported as non-fatal and the row is left unfilled;
            // otherwise the icon is loaded whatever its URL.
            if (app == null || TextUtils.isEmpty(app.getAppName())) {
                CrashReporting.reportNonFatal(new Exception("Main activity: setData :either data, appname , palystore link is null"));
                return;
            }
            txt_app_name.setText(app.getAppName());
            com.bumptech.glide.Glide.with(AppClass.getInstance()).load(app.getIconUrl()).into(img_app_icon);
        }
    }
}
