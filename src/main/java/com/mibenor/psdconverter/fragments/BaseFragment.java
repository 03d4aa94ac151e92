/*
 * Shared base for the app's screen fragments: on the first onCreateView it injects dependencies,
 * bumps a per-class open counter, registers itself with the host activity, checks permissions,
 * inflates the subclass layout and looks up a common set of views before handing over to
 * initViews. Later onCreateView calls return the cached rootView, so that setup runs once per
 * instance. Subclasses then drive the shared loading, results and no-files states through
 * showLoading, showResults and showNoFilesMessage, which null-check each view because a layout may
 * omit it. The Handler is shared with subclasses for delayed loads and is cleared in onDestroy.
 */
package com.mibenor.psdconverter.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.AppPreferences;
import unnamed.ConfigStore;
import unnamed.DialogHelper;
import unnamed.FileSearchMode;
import unnamed.Logger;
import unnamed.TaskExecutor;

public abstract class BaseFragment extends Fragment {
    /**
     * The injected fields are filled by AppClass.getComponent().inject(this) in onCreateView and
     * are null before that.
     */
    @Inject
    protected ConfigStore settings;
    @Inject
    protected FunctionUtils utils;
    @Inject
    protected AppPreferences preferences;
    public Handler handler;
    public BaseActivity activity;
    public TaskExecutor loader;
    /**
     * Set once in onCreateView from loader.hasPermissions(activity); subclasses read it to decide
     * whether to request permissions first.
     */
    public boolean isReady;
    public LinearLayout loadingLayout;
    public SearchView searchView;
    public LinearLayout searchLayout;
    public LinearLayout gridContent;
    public LinearLayout noSearchResultLayout;
    public LinearLayout noFilesLayout;
    public TextView noFilesText;
    public LinearLayout adLoadingLayout;
    public FileSearchMode recyclerHelper;
    public boolean isPremium;
    public boolean isTrial;
    @Inject
    public DialogHelper adsManager;
    /**
     * Runtime simple name of the concrete subclass, used as the key for the open counter and as a
     * log tag.
     */
    public String simpleName;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("base", "oncreate view");
        simpleName = this.getClass().getSimpleName();

        // Only the first call builds the view; when the fragment's view is recreated, the same
        // rootView with its listeners and state is returned.
        if (rootView == null) {
            AppClass.getComponent().inject(this);
            isPremium = preferences.isFreeVersion();
            isTrial = preferences.isPaidVersion();
            // Counter keyed by the subclass name, so a stored 4 becomes 5 for this open.
            long fragOpenCount = preferences.getFragOpenCount(simpleName);
            fragOpenCount += 1;
            preferences.putFragOpenCount(simpleName, fragOpenCount);
            handler = new Handler();
            activity = (BaseActivity) getActivity();
            // Registered before the permission check so the activity already knows its current
            // fragment.
            activity.setCurrentFragment(this);
            loader = activity.getPermissionManager();
            isReady = loader.hasPermissions(activity);
            // Inflated without a parent; the fragment framework attaches the returned view itself.
            rootView = inflater.inflate(getLayoutId(), null);
            loadingLayout = rootView.findViewById(R.id.linPlsWait);
            // Must follow the loadingLayout lookup, since loadLoadingGif reads that field.
            loadLoadingGif();
            searchLayout = rootView.findViewById(R.id.linSearchLayout);
            searchView = rootView.findViewById(R.id.idSearchView);
            gridContent = rootView.findViewById(R.id.grid_content_detail);
            noSearchResultLayout = rootView.findViewById(R.id.idLinNoSearchResult);
            noFilesLayout = rootView.findViewById(R.id.idLinNoFileWithinCategory);
            adLoadingLayout = rootView.findViewById(R.id.linPlsWaitAD);
            // The label is searched only inside noFilesLayout, so it stays null when that layout
            // is absent.
            if (noFilesLayout != null) {
                noFilesText = noFilesLayout.findViewById(R.id.txtNoFileWithinFolder);
            }
            // Built from gridContent even when it is null, for layouts without a grid.
            recyclerHelper = new FileSearchMode(gridContent);

            // Called last so the subclass sees all shared views, injected fields and isReady
            // already set.
            initViews(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clears every pending post, so delayed loads queued by subclasses do not run once onDestroy has
        // been called.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Analytics are logged only on becoming visible; hiding logs nothing.
        if (isVisibleToUser) {
            AnalyticsEvents.logFragmentVisible(this.getClass().getSimpleName());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void goBackInActivity() {
        if (activity != null) {
            activity.attachTopBanner();
        }
    }

    public void showNoFilesMessage(String message) {
        if (gridContent != null) gridContent.setVisibility(View.GONE);
        if (searchView != null) searchView.setVisibility(View.GONE);
        if (noFilesLayout != null) noFilesLayout.setVisibility(View.VISIBLE);
        if (noFilesText != null) noFilesText.setText(message);
    }

    public void showResults(int itemCount) {
        // The ack dialog opens when settings ask for it or when no interstitial is showing; it is
        // skipped only when shouldShowAck is false and an interstitial is up.
        boolean showAck = settings.shouldShowAck();
        boolean isInterstitialShown = activity.isInterstitialShown();
        if (showAck || !isInterstitialShown) activity.showAckDialogOnOpen();
        if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
        // A positive count shows the grid and search bar; zero shows the no-files view and hides
        // the grid; a negative count changes neither and only hides the loader.
        if (itemCount > 0) {
            if (gridContent != null)
                gridContent.setVisibility(View.VISIBLE);
            showSearchLayout();
        } else if (itemCount == 0) {
            if (noFilesLayout != null) noFilesLayout.setVisibility(View.VISIBLE);
            if (gridContent != null) gridContent.setVisibility(View.GONE);
        }
    }

    public void hideSearchLayout() {
        if (searchLayout != null) searchLayout.setVisibility(View.GONE);
    }

    public void onActivityBackPressed() {
        if (activity != null) {
            activity.hideToolbar();
        }
    }

    public boolean isActivityReady() {
        // Returns false when no activity has been attached yet or when isAdded() is false.
        if (activity == null || !isAdded()) {
            Logger.debug(simpleName, "return");
            return false;
        }
        return true;
    }

    /**
     * Declared final, so every subclass gets the same loader animation.
     */
    public final void loadLoadingGif() {
        if (loadingLayout != null) {
            final ImageView gifImageView = loadingLayout.findViewById(R.id.imgGif);
            // Loads through the application-level Glide context, so the request is not tied to
            // this fragment's lifecycle.
            Glide.with(AppClass.getInstance()).load(R.drawable.floating_circle).into(gifImageView);
        }
    }

    public void showLoading(String message) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            // A null or empty message leaves the label's current text unchanged.
            if (!TextUtils.isEmpty(message)) {
                TextView loadingLabel = loadingLayout.findViewById(R.id.txtLoadingText);
                if (loadingLabel != null) loadingLabel.setText(message);
            }
        }
        // The grid is hidden even when the layout has no loading view.
        if (gridContent != null) gridContent.setVisibility(View.GONE);
    }

    public void showSearchLayout() {
        if (searchLayout != null) searchLayout.setVisibility(View.VISIBLE);
    }

    public void notifyDataLoaded() {
        if (activity != null) activity.showToolbar();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Layout resource inflated once in onCreateView.
     */
    public abstract int getLayoutId();

    /**
     * Subclass setup hook, called once with the freshly inflated view after the shared fields are
     * set.
     */
    public abstract void initViews(View rootView);

    /**
     * Used by delayed runnables in subclasses to skip view work once the fragment is detached.
     */
    public boolean isFragmentAdded() {
        return isAdded();
    }
}
