/*
 * Lists the supported file extensions in a searchable grid. initViews registers for EventBus
 * events, reads the FileExtension argument and starts the first load; loadSupportedFiles shows a
 * loading state, builds a fresh grid from SupportedFilesRepo and posts the view swap to the shared
 * handler. A RefreshEvent of type updatedSupportedFilesExt reruns the load at once with an
 * updating message.
 */
package com.mibenor.psdconverter.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.recycleviews.SupportedFilesGridRecycler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.FileSearchMode;
import unnamed.Logger;
import unnamed.MoreAppsPromoManager;
import unnamed.RefreshEvent;
import unnamed.SupportedFilesRepo;
import unnamed.ViewHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChildFilesFragment extends BaseFragment {

    public static final String TAG = ChildFilesFragment.class.getName();
    @Inject
    MoreAppsPromoManager appIconsLoader;
    @Inject
    SupportedFilesRepo supportedFilesRepo;
    public String fileExtension;
    public BaseActivity hostActivity;
    public SupportedFilesGridRecycler filesRecycler;

    @Override
    public void onDestroy() {
        // Paired with the EventBus.getDefault().register(this) call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initViews(View rootView) {
        Logger.debug(TAG, "initViews start");
        AppClass.getComponent().inject(this);
        EventBus.getDefault().register(this);
        searchView = rootView.findViewById(R.id.idSearchView);
        // hostActivity stays null unless the host is a BaseActivity, in which case
        // loadSupportedFiles only shows the loading state.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            hostActivity = (BaseActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to "PSD" when the key is absent; with no arguments bundle at all,
            // fileExtension stays null.
            fileExtension = bundle.getString("FileExtension", "PSD");
        }

        ViewHelper.setupView(rootView);
        loadSupportedFiles(R.string.loadingSupportedFiles, true);
        Logger.debug(TAG, "initViews end");
    }


    /**
     * Passing false for withDelay drops the configured delay to zero, as refresh events do.
     */
    public final void loadSupportedFiles(int msg, boolean withDelay) {
        showLoading(getString(msg));
        // The same raw list feeds the grid, the search setup and the result count.
        List files = supportedFilesRepo.getSupportedFiles();
        if (hostActivity != null) {
            // A new grid is built on each call, so a refresh replaces the previous one instead of
            // updating it.
            filesRecycler = new SupportedFilesGridRecycler(hostActivity);
            filesRecycler.setItems(files);
            long delay = utils.getDelayMillis(TAG, settings.getLoadDelayMillis());
            if (!withDelay) {
                delay = 0;
            }
            // Posting on the shared handler lets BaseFragment.onDestroy drop a pending load if the
            // fragment is destroyed first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips everything when detached; getString and the view swap need an attached
                    // fragment.
                    if (isFragmentAdded()) {
                        // The old grid is removed first so only one grid is ever inside
                        // gridContent.
                        gridContent.removeAllViews();
                        gridContent.addView(filesRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        recyclerHelper.setupSearch(searchView, getString(R.string.typeFileExtension), files, filesRecycler, FileSearchMode.Type.SUPPORTED_FILES, noSearchResultLayout);

                        // A null list counts as 0 and shows the no-files state; a list of 3
                        // extensions gives showResults(3), which shows grid and search.
                        int count = 0;
                        if (files != null) {
                            count = files.size();
                        }
                        showResults(count);
                        appIconsLoader.loadAppIcons();
                    }
                }
            }, delay);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supported_files;
    }

    /**
     * MAIN_ORDERED delivers on the main thread through a queue, even when the event is posted from
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent event) {
        // Only this exact type string triggers a reload, and the false flag skips the load delay;
        // other RefreshEvent types are ignored.
        if (event != null && event.getType().equals("updatedSupportedFilesExt")) {
            loadSupportedFiles(R.string.updatingSupportedFiles, false);
        }
    }
}
