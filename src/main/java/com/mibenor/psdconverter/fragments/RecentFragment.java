/*
 * Shows the files FileSearcher reports for one extension in a grid and lets the user share the
 * selected ones. Loading starts when the page becomes visible before a completed load, or when a
 * RefreshEvent arrives on the EventBus: checkPermissionAndLoad requests permissions if needed,
 * then loadMatchingFiles posts a runnable that subscribes to FileSearcher and adds each delivered
 * File to matchingFiles and the grid. The isSearching flag is shared by the search callbacks,
 * onPause, onEvent and the runnable, so a new load is refused while one is running.
 */
package com.mibenor.psdconverter.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.errors.BaseException;
import com.mibenor.psdconverter.recycleviews.NewConvertedFilesGridRecycler;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.widget.AppRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppPreferences;
import unnamed.ConfigStore;
import io.reactivex.Observer;
import unnamed.CrashReporting;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FileSearchMode;
import unnamed.FileSearcher;
import unnamed.ItemActionHandler;
import unnamed.Logger;
import unnamed.RefreshEvent;
import unnamed.ShareHelper;
import io.reactivex.disposables.Disposable;

/**
 * initViews must run before any load, because it injects the fields, registers for events and
 * finds the views that the search callbacks and showNoFileMessage use.
 */
public class RecentFragment extends BaseFragment {

    /**
     * Used as the log tag and as the prefix of the BaseException messages raised in addFile.
     */
    public static final String className = RecentFragment.class.getName();
    @Inject
    FunctionUtils functionUtils;
    @Inject
    FileSearcher fileSearcher;
    @Inject
    ItemActionHandler shareHelper;
    @Inject
    AppPreferences fileRepository;
    @Inject
    ConfigStore storageHelper;
    @Inject
    ShareHelper fileListHelper;
    /**
     * Created on the first load and cleared, never replaced, on later ones, so the grid keeps the
     * same list object; contains keeps paths unique.
     */
    public ArrayList matchingFiles;
    /**
     * Created once and reused; each load's removeAllViews detaches it, and addFile attaches it
     * again when that load's first file arrives.
     */
    public NewConvertedFilesGridRecycler gridRecycler;
    public String fileExtension = "PSD";
    public TextView noFileMessageView;
    /**
     * Set in onSubscribe so onPause can dispose the running search.
     */
    public Disposable searchTask;
    public Button shareButton;
    public Button compressShareButton;
    public LinearLayout shareLayout, noMatchingFileLayout;
    public boolean isSearching = false;
    /**
     * Set only after a completed search while the activity is ready; from then on, becoming
     * visible no longer loads, only events do.
     */
    public boolean isLoaded = false;
    public boolean isUserVisible = false;

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViews; EventBus refuses to register a subscriber
        // that is already registered, so a recreated view would fail without this.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        // Disposing the running search stops further addFile calls once the fragment is no longer
        // in the foreground. Its onComplete never comes, so a later load may start again.
        if (searchTask != null && !searchTask.isDisposed()) {
            searchTask.dispose();
            isSearching = false;
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isUserVisible = isVisibleToUser;
        // Loads on every visible hint until a search has completed with a ready activity.
        if (isVisibleToUser && !isLoaded) {
            checkPermissionAndLoad();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initViews(View view) {
        // Injection must come first, since fileSearcher and shareHelper are null until this call.
        AppClass.getComponent().inject(this);
        EventBus.getDefault().register(this);
        noMatchingFileLayout = rootView.findViewById(R.id.linNoMatchingFile);
        noFileMessageView = rootView.findViewById(R.id.txtNoFileMessage);

        // Stays hidden until a search finds nothing or a delete event reports zero items.
        noMatchingFileLayout.setVisibility(View.GONE);

        shareButton = rootView.findViewById(R.id.btnShare);
        compressShareButton = rootView.findViewById(R.id.btnCompressShare);
        shareLayout = rootView.findViewById(R.id.linShare);

        shareButton.setOnClickListener(this::onShareClicked);
        compressShareButton.setOnClickListener(this::onCompressShareClicked);
    }

    private void onShareClicked(View view) {
        onClick(view);
    }

    private void onCompressShareClicked(View view) {
        onClick(view);
    }

    /**
     * Depends on gridRecycler, which exists only after loadMatchingFiles has run once; it clears
     * the grid's checkbox ad flag, then passes the clicked view, the activity and the selected
     * files to shareHelper.
     */
    public void onClick(View v) {
        Logger.d(className, "start");
        gridRecycler.setIsIntAdDisplayedOnChkBox(false);
        shareHelper.onShareClick(v, activity, gridRecycler.getListSelectedFiles());
        Logger.d(className, "end");
    }

    /**
     * Reloads or clears the recent list when a refresh or delete event is posted.
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent event) {
        Logger.d(className, " saveFileInCacheForRecentList onEvent start");

        if (event != null) {
            String type = event.getType();
            Logger.d(className, " saveFileInCacheForRecentList type:" + type);
            // A null event, an empty type or an unknown type only logs.
            if (!TextUtils.isEmpty(type)) {
                Logger.d(className, " saveFileInCacheForRecentList isSearchingFileInProg : " + isSearching);

                // A RefreshRecent arriving mid-search is dropped, while gridItemDeleted always
                // calls checkPermissionAndLoad and loadMatchingFiles then returns at its
                // isSearching check.
                if (type.equals("RefreshRecent") && !isSearching) {
                    Logger.d(className, " saveFileInCacheForRecentList onEvent recent refresh");
                    checkPermissionAndLoad();


                } else if (type.equals("gridItemDeleted")) {
                    checkPermissionAndLoad();

                } else if (type.equals("CountZeroAfterDel")) {
                    Logger.d(className, "event received");
                    // After the last item is deleted, the search box is hidden and the empty
                    // message shown without searching again.
                    searchView.setVisibility(View.GONE);
                    showNoFileMessage();
                }
            }
        }

        Logger.d(className, " saveFileInCacheForRecentList onEvent end");
    }

    /**
     * The loading indicator is shown even on the early return. isSearching is set here and cleared
     * when the search ends, is cancelled on pause or cannot run, so a second call is ignored until the running search completes. The list
     * and grid are reused across loads.
     */
    public final void loadMatchingFiles() {
        showLoading(getString(R.string.plsWait));
        if (isSearching) {
            Logger.d(className, " saveFileInCacheForRecentList getMatchingFiles return");
            Logger.i(className, "return");
            return;
        }

        isSearching = true;
        if (matchingFiles != null) {
            matchingFiles.clear();
        }

        if (matchingFiles == null) {
            matchingFiles = new ArrayList();
        }

        if (gridRecycler == null) {
            gridRecycler = new NewConvertedFilesGridRecycler(activity, fileExtension);
        }

        // Runs later from the handler queue, by which time the fragment may have been detached;
        // isFragmentAdded covers that.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isFragmentAdded()) {
                    if (noSearchResultLayout != null) {
                        noSearchResultLayout.setVisibility(View.GONE);
                    }
                    if (noFilesLayout != null) {
                        noFilesLayout.setVisibility(View.GONE);
                    }
                    hideNoMatchingLayout();

                    // Removes the grid left from the previous load so addFile can attach it again.
                    gridContent.removeAllViews();

                    // counts the files delivered so far, used to refresh the matching grid position
                    AtomicInteger deliveredCount = new AtomicInteger();
                    // Under the Observer contract onSubscribe comes first, then onNext per file,
                    // then at most one of onComplete or onError.
                    fileSearcher.search(fileExtension, true, new Observer() {
                        public void addFile(File file) {
                            // Null files and empty paths go to onError, which logs, reports a
                            // non-fatal and clears isSearching.
                            if (file == null) {
                                onError(new BaseException(RecentFragment.className + " : File object is null while adding it to list"));
                                return;
                            }
                            if (TextUtils.isEmpty(file.getAbsolutePath())) {
                                onError(new BaseException(RecentFragment.className + " : File path is null while adding it to list"));
                                return;
                            }

                            Logger.i(className, "File : " + file.getAbsolutePath());
                            // Files arriving while the activity is not ready are dropped and not
                            // counted.
                            if (!isActivityReady()) {
                                return;
                            }
                            // File.equals compares pathnames, so a repeated path is listed once.
                            if (!matchingFiles.contains(file)) {
                                matchingFiles.add(file);
                            }
                            // The grid is attached when the first file arrives.
                            if (gridRecycler.getParent() == null) {
                                gridContent.addView(gridRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                // The grid gets the same list object that later addFile calls
                                // append to.
                                gridRecycler.setItems(matchingFiles);
                            }
                            // The counter counts every file that gets this far, duplicates
                            // included. The position before the count is refreshed while the count
                            // is within the list size; for example, a count of 2 with 3 listed
                            // files refreshes position 1.
                            int size = deliveredCount.incrementAndGet();
                            if (size <= matchingFiles.size()) {
                                gridRecycler.notifyDataChangedAtPosition(deliveredCount.get() - 1);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable subscription) {
                            if (matchingFiles != null) {
                                matchingFiles.clear();
                            }
                            searchTask = subscription;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A failed search ends too, so later loads are not blocked.
                            isSearching = false;
                            Logger.e(className, "onError", throwable);
                            CrashReporting.reportNonFatal(throwable);
                        }

                        @Override
                        public void onComplete() {
                            Logger.i(className, "onComplete");
                            // Cleared before the readiness check, so a search that ends after the
                            // activity went away still lets the next load start.
                            isSearching = false;
                            if (isActivityReady()) {
                                isLoaded = true;
                                int size = 0;
                                if (matchingFiles != null) {
                                    size = matchingFiles.size();
                                }
                                // For example, three files give size 3, and the grid is filled,
                                // set to GRID and shown; zero files show the empty message
                                // instead.
                                if (matchingFiles != null && size != 0) {
                                    noMatchingFileLayout.setVisibility(View.GONE);
                                    gridRecycler.setItems(matchingFiles);
                                    gridRecycler.setAdapter(AppRecycler.LayoutType.GRID);
                                    gridContent.setVisibility(View.VISIBLE);
                                } else {
                                    showNoFileMessage();

                                }

                                // Search over the list is set up on both paths, even for an empty
                                // list, and showResults then gets the count.
                                recyclerHelper.setupSearch(searchView, getString(R.string.typeFileName), matchingFiles, gridRecycler, FileSearchMode.Type.MATCHING_FILES, noSearchResultLayout);
                                recyclerHelper.setShareLayout(shareLayout);
                                showResults(size);

                            } else {
                                Logger.d(className, "return");
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            // Each emitted item is treated as a File and passed to addFile.
                            File file = (File) o;
                            addFile(file);
                        }
                    }, false);


                } else {
                    // Detached before the load ran: nothing is searching.
                    isSearching = false;
                }
            }
        };

        // A zero delay still defers the runnable, so loadMatchingFiles returns before the search
        // starts.
        handler.postDelayed(runnable, 0);

    }

    public final void hideNoMatchingLayout() {
        if (noMatchingFileLayout != null) {
            noMatchingFileLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads at once when loader reports the permissions as held; otherwise it asks for them and
     * hands loader a runnable that loads, leaving to loader when that runs.
     */
    public final void checkPermissionAndLoad() {
        if (!isActivityReady()) {
            Logger.d(className, "return");
            return;
        }

        isReady = loader.hasPermissions(activity);
        if (!isReady) {
            loader.requestPermissions(new Runnable() {
                @Override
                public void run() {
                    Logger.d(className, "load files after getting permission");
                    loadMatchingFiles();
                }
            }, activity);
            return;
        }

        loadMatchingFiles();
    }

    /**
     * Needs the views found in initViews; used when a search found nothing and when the last item
     * was deleted.
     */
    public final void showNoFileMessage() {
        gridContent.setVisibility(View.GONE);
        noMatchingFileLayout.setVisibility(View.VISIBLE);
        noFileMessageView.setText(R.string.noRecentFileFound);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rec_new;
    }
}
