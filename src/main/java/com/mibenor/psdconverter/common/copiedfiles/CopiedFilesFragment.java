/*
 * Fragment that lists the non-directory entries of the copied-files folder in a
 * CopiedFileGridRecycler and offers delete and share for the checked files. initViews injects
 * dependencies, resolves the folder path and creates the grid, then calls loadFiles. loadFiles
 * lists the folder on an IO thread and adds each file to the grid on the main thread. The grid is
 * attached and search set up only once loading completes; if nothing was added, the empty state is
 * shown instead. The Rx subscription is kept so onDestroy can dispose it, and a grid that later
 * becomes empty switches back to the empty state.
 */
package com.mibenor.psdconverter.common.copiedfiles;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.BaseFragment;
import com.mibenor.psdconverter.widget.AppRecycler;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import unnamed.AdManager;
import unnamed.AnalyticsEvents;
import io.reactivex.Observer;
import unnamed.CrashReporting;
import unnamed.DialogHelper;
import unnamed.FileSearchMode;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.ShareHelper;
import io.reactivex.disposables.Disposable;

public class CopiedFilesFragment extends BaseFragment {

    public static final String TAG = "CopiedFilesFragment";

    public LinearLayout emptyFilesLayout;
    /**
     * Created in initViews before loadFiles, since the Rx callbacks add files to it; they check it
     * for null and treat a missing grid as empty.
     */
    public CopiedFileGridRecycler fileGrid;
    public Menu optionsMenu;

    public String copiedFilesPath;

    public Disposable subscription;
    @Inject
    ShareHelper shareHelper;
    @Inject
    DialogHelper dialogHelper;
    @Inject
    AdManager pathProvider;

    @Override
    public int getLayoutId() {
        return R.layout.frag_copied_files;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        optionsMenu = menu;
        inflater.inflate(R.menu.menu_delete_share, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        // Disposing stops delivery of any remaining listing callbacks once the fragment is
        // destroyed.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(item.getTitle() != null) {
            AnalyticsEvents.logActionBar(item.getTitle().toString());
        }
        // Null when the grid has not been created yet; dialogHelper decides what counts as nothing
        // selected.
        List selectedFiles = getSelectedFiles();
        switch (id) {
            case R.id.action_delete:
                // Both actions stop at the empty-selection check but still return true, so the
                // item counts as handled; the checkbox ad flag is cleared before the action runs.
                if (!dialogHelper.isNothingSelected(activity, selectedFiles)) {
                    fileGrid.setIsIntAdDisplayedOnChkBox(false);
                    utils.confirmDeleteFiles(activity, selectedFiles, fileGrid);
                }
                return true;

            case R.id.action_share:
                if (!dialogHelper.isNothingSelected(activity, selectedFiles)) {
                    fileGrid.setIsIntAdDisplayedOnChkBox(false);
                    shareHelper.shareFiles(selectedFiles, activity, null);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initViews(View rootView) {
        // Injection comes first because pathProvider is used two lines below.
        AppClass.getComponent().inject(this);
        setHasOptionsMenu(true);
        emptyFilesLayout = rootView.findViewById(R.id.lin_empty_files);
        copiedFilesPath = pathProvider.getCopiedFilesPath(AppClass.getInstance());
        Logger.e(TAG, "copied files path:" + copiedFilesPath);
        // The grid must exist before loadFiles, since onNext adds items to it.
        fileGrid = new CopiedFileGridRecycler((BaseActivity) getActivity());
        loadFiles();
    }

    public final void addGridView() {
        // Registered only after loading found files, so a grid emptied later by deletions switches
        // back to the empty state.
        fileGrid.setIItemsObserverListener(new AppRecycler.IItemsObserverListener() {
            @Override
            public void onItemsEmpty() {
                showEmptyState();
            }

            @Override
            public void onItemCountChanged(int count) {
            }
        });
        gridContent.addView(fileGrid, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public final List getSelectedFiles() {
        return fileGrid != null ? fileGrid.getListSelectedFiles() : null;
    }

    public final void loadFiles() {
        // Directories are filtered out and each remaining file is emitted one by one. Listing runs
        // on Schedulers.io and delivery on the main thread, so addItem changes the adapter on the
        // UI thread.
        Observable.fromArray(new File(copiedFilesPath).listFiles())
                .filter(file -> {
                    return !file.isDirectory();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer() {
                    @Override
                    public void onNext(Object data) {
                        addFile((File) data);
                    }

                    @Override
                    public void onComplete() {
                        // getItemCount includes the promo cell, so 5 files with the promo on
                        // report 6; any count above 0 attaches the grid, and showResults receives
                        // the count either way.
                        int count = 0;
                        if (fileGrid != null) {
                            count = fileGrid.getItemCount();
                            if (count > 0) {
                                addGridView();
                                setupSearch(fileGrid, fileGrid.getItems(), FileSearchMode.Type.MATCHING_FILES);
                            } else {
                                showEmptyState();
                            }
                        } else {
                            showEmptyState();
                        }
                        showResults(count);
                    }

                    public void addFile(File data) {
                        if (fileGrid != null) {
                            fileGrid.addItem(data);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable subscription) {
                        // Kept so that onDestroy can dispose it.
                        CopiedFilesFragment.this.subscription = subscription;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed listing reports zero results, records the error as non-fatal
                        // and leaves the grid unattached.
                        showResults(0);
                        CrashReporting.reportNonFatal(e);
                    }
                });
    }

    public final void showEmptyState() {
        // Hiding the menu items is posted through handler to run one second later; optionsMenu is
        // the menu captured in onCreateOptionsMenu.
        handler.postDelayed(() -> updateOptionsMenu(), 1000);
        emptyFilesLayout.setVisibility(View.VISIBLE);
        TextView text = emptyFilesLayout.findViewById(R.id.txtNoFileFound);
        text.setText(String.format(getString(R.string.noFilesCopied), getString(R.string.dotExt)));
        // The grid and search bar are hidden, so only the empty message remains visible.
        gridContent.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);
    }

    private void updateOptionsMenu() {
        utils.hideMenuItems(optionsMenu);
    }

    public void setupSearch(GridRecyclerWrapper fileGrid, List files, FileSearchMode.Type mode) {
        // Shows the search bar and hands the file list, the grid, the mode and
        // noSearchResultLayout to a FileSearchMode bound to gridContent.
        searchLayout.setVisibility(View.VISIBLE);
        FileSearchMode searchMode = new FileSearchMode(gridContent);
        searchMode.setupSearch(searchView, getString(R.string.typeFileName), files,
                fileGrid, mode, noSearchResultLayout);
    }
}
