/*
 * Lists the device files that match one supported file type and hands chosen files on for opening.
 * initViews injects dependencies, registers for refresh events and reads the SupportedFileModel
 * argument, then calls loadFiles, after a permission request if the fragment is not ready. A
 * settings flag picks one of two loaders: a MatchingFilesController, or an older path that streams
 * FileSearcher results into a grid recycler after a delay. A file chosen through the chooser
 * result (request 1299) or a deep link goes to the controller, retried up to twice while it does
 * not exist yet.
 */
package com.mibenor.psdconverter.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.errors.BaseException;
import com.mibenor.psdconverter.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.psdconverter.widget.AppRecycler;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AnalyticsEvents;
import unnamed.CacheCleaner;
import unnamed.CrashReporting;
import unnamed.FileHelper;
import unnamed.FileSearchMode;
import unnamed.FileSearcher;
import unnamed.LoadingHelper;
import unnamed.Logger;
import unnamed.MatchingFilesController;
import unnamed.RefreshEvent;
import unnamed.RewardedAdLoader;
import io.reactivex.Observer;
import unnamed.StateCleaner;
import io.reactivex.disposables.Disposable;
import unnamed.SupportedFileModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchingFilesFragment extends BaseFragment {
    public static final String TAG = "MatchingFilesFragment";

    /**
     * Set from the "extraSupFilesModel" argument. It stays null if that argument is missing or of
     * another type; extensionName then stays null and no search starts.
     */
    public SupportedFileModel supFilesModel;

    @Inject
    FileSearcher fileSearcher;

    @Inject
    FileHelper fileHelper;

    @Inject
    LoadingHelper loadingHelper;

    @Inject
    CacheCleaner cacheCleaner;

    @Inject
    StateCleaner stateCleaner;

    /**
     * Supplies the flag that picks the file loader, and is reset at the start of every loadFiles
     * call.
     */
    @Inject
    AdManager settingsHelper;

    @Inject
    RewardedAdLoader rewardedAdLoader;

    /**
     * Upper-cased for the waiting message, the empty-result text and analytics names. Null or
     * empty means initViews never calls loadFiles.
     */
    public String extensionName = null;
    /**
     * Results of the older search path. On reload it is emptied rather than replaced.
     */
    public ArrayList matchingFiles;
    public MatchingFilesGridRecycler gridRecycler;
    public LinearLayout noMatchingFileLayout;
    public TextView noFileMessageView;
    public LinearLayout gridContentLayout;
    /**
     * Subscription of the running older-path search, disposed in onDestroy.
     */
    public Disposable searchTask;
    /**
     * Built anew by each new-loader load; it stays null on the older path.
     */
    public MatchingFilesController filesController;
    public boolean useNewFileLoader;

    /**
     * Counts delayed re-deliveries of a chooser result or deep link while the controller is null.
     * The two paths share this counter, and a successful hand-off resets it to zero.
     */
    public int retryCount = 0;
    /**
     * Records that a delivery found no controller, so a later successful delivery logs a separate
     * retry event.
     */
    public boolean pendingRetry = false;

    /**
     * Raises the shared counter before re-running the handler, so the retryCount < 2 check there
     * ends the chain after two retries.
     */
    private void retryActivityResult(final int requestCode, final int resultCode, final Intent data) {
        retryCount++;
        onActivityResult(requestCode, resultCode, data);
    }

    private void retryNewIntent(final Uri uri) {
        retryCount++;
        handleDeepLink(uri);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_matching_files;
    }

    @Override
    public void onDestroy() {
        // Stops the older-path search so its observer no longer adds files after the fragment is
        // destroyed.
        if (searchTask != null && !searchTask.isDisposed()) {
            searchTask.dispose();
        }

        if (filesController != null) {
            filesController.pauseLoading();
        }

        super.onDestroy();
    }

    @Override
    public void initViews(View rootView) {
        // inject DI
        AppClass.getComponent().inject(this);
        // Needed for onEvent to receive RefreshEvent posts, which are delivered in order on the
        // main thread.
        EventBus.getDefault().register(this);

        // extract the data first
        Bundle bundle = getArguments();
        goBackInActivity();
        rewardedAdLoader.loadAd(activity);

        if (bundle != null) {
            Serializable data = bundle.getSerializable("extraSupFilesModel");
            if (data != null && data instanceof SupportedFileModel) {
                this.supFilesModel = (SupportedFileModel) data;
            }

            if (this.supFilesModel != null) {
                extensionName = this.supFilesModel.getExtensionName();
            }
        }

        noMatchingFileLayout = rootView.findViewById(R.id.linNoMatchingFile);
        noFileMessageView = rootView.findViewById(R.id.txtNoFileMessage);
        gridContentLayout = rootView.findViewById(R.id.grid_content_detail);
        // Read once per view setup, so a change to the flag applies only when the views are built
        // again.
        useNewFileLoader = settingsHelper.isNewFileLoaderEnabled();
        // load the files
        if (!TextUtils.isEmpty(extensionName)) {
            // When isReady is false, loading waits for the permission callback instead of starting
            // now.
            if (!isReady) {
                loader.requestPermissions(new Runnable() {
                    @Override
                    public void run() {
                        Logger.log(TAG, "load files after getting permission");
                        loadFiles();
                    }
                }, activity);
            } else {
                loadFiles();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent event) {
        if (event != null) {
            final String type = event.getType();
            if (!TextUtils.isEmpty(type)) {
                if ("refresh_match_file_recycler".equalsIgnoreCase(type)) {
                    if (gridRecycler != null) {
                        gridRecycler.refreshView();
                    } else if (filesController != null) {
                        filesController.refresh();
                    }
                } else if ("reloadGridFiles".equalsIgnoreCase(type)) {
                    Logger.log(TAG, "reload grid Fies");
                    if (filesController != null) {
                        filesController.loadFiles();
                    }
                }
            }
        }
    }

    /**
     * Expects a non-empty extensionName, since it is upper-cased for the message. Clears earlier
     * state and shows the waiting message before either loader starts.
     */
    public final void loadFiles() {
        resetState();
        settingsHelper.reset();
        String message = getString(R.string.searching) + "\n" + extensionName.toUpperCase() + " " + getString(R.string.files) + "\n" + getString(R.string.plsWait);
        showLoading(message);
        // Configured delay for this fragment. Only the older path waits for it; the controller
        // starts at once.
        long delayTime = utils.getDelayMillis(TAG, settings.getLoadDelayFor(simpleName));
        if (useNewFileLoader) {
            filesController = new MatchingFilesController();
            filesController.init(rootView, MatchingFilesFragment.this, activity, null);
            filesController.loadFiles();
        } else {
            // Keeps one list instance across reloads: it is emptied if present and created if
            // absent.
            if (this.matchingFiles != null) {
                this.matchingFiles.clear();
            }

            if (this.matchingFiles == null) {
                this.matchingFiles = new ArrayList();
            }
            // The recycler is made once, then reused by later loads in the same fragment.
            if (this.gridRecycler == null) {
                this.gridRecycler = new MatchingFilesGridRecycler(activity, extensionName);
            }
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    // The fragment may have gone while the delay ran, so the search starts only if
                    // it is still added.
                    if (isFragmentAdded()) {
                        // Counts files that reach the add step, duplicates included, to choose
                        // which grid position to refresh.
                        final AtomicInteger foundCount = new AtomicInteger();
                        fileSearcher.search(supFilesModel, false, new Observer() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so onDestroy can cancel the search.
                                searchTask = d;
                            }

                            public void onFileFound(File file) {

                                // A null file or an empty path is reported through onError and
                                // skipped; later files are still handled.
                                if (file == null) {
                                    onError(new BaseException(TAG + " : File object is null while adding it to list"));
                                    return;
                                }

                                if (TextUtils.isEmpty(file.getAbsolutePath())) {
                                    onError(new BaseException(TAG + " : File path is null while adding it to list"));
                                    return;
                                }

                                Logger.debug(TAG, "File : " + file.getAbsolutePath());

                                // Files that arrive after the fragment is detached are dropped
                                // before they touch the list or the views.
                                if (!isAdded()) {
                                    return;
                                }

                                // Equal files are kept once; File equality compares path names.
                                if (!matchingFiles.contains(file)) {
                                    matchingFiles.add(file);
                                } else {
                                    Logger.log(simpleName, "already contain");
                                }

                                // add the layout once per view; a recycler kept from an
                                // earlier view leaves that view's layout first
                                if (gridRecycler.getParent() != gridContent) {
                                    if (gridRecycler.getParent() != null) {
                                        ((ViewGroup) gridRecycler.getParent()).removeView(gridRecycler);
                                    }
                                    // Items are set only when the recycler is attached here. Later
                                    // files are added to matchingFiles and announced by the
                                    // per-position notify below.
                                    gridContent.addView(gridRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                    // set the item
                                    gridRecycler.setItems(matchingFiles);
                                }

                                // Refreshes the slot of the newest file. Example: files A, B, A
                                // arrive. A gives count 1 and size 1, so position 0 is refreshed;
                                // B gives 2 and 2, so position 1 is refreshed. The repeated A
                                // gives count 3 against size 2, and from then on the count stays
                                // above the size, so no further per-position notify runs.
                                if (foundCount.incrementAndGet() <= matchingFiles.size()) {
                                    gridRecycler.notifyDataChangedAtPosition(foundCount.get() - 1);
                                }
                            }

                            @Override
                            public void onNext(Object item) {
                                onFileFound((File) item);
                            }

                            // Only logs and reports. Calls from onFileFound do not end the search,
                            // and the views are left as they are.
                            @Override
                            public void onError(Throwable e) {
                                Logger.error(TAG, "onError", e);
                                CrashReporting.reportNonFatal(e);
                            }

                            @Override
                            public void onComplete() {
                                Logger.debug(TAG, "onComplete");
                                // Stores the final count in preferences under
                                // "matchingFilesListSize".
                                int totalMatchingFiles = 0;
                                if (matchingFiles != null) {
                                    totalMatchingFiles = matchingFiles.size();
                                    preferences.putInt("matchingFilesListSize", totalMatchingFiles);
                                }

                                // With no files, shows the empty layout with a message naming the
                                // extension, and logs an event whose name ends with the
                                // upper-cased extension.
                                if (matchingFiles == null || totalMatchingFiles == 0) {
                                    noMatchingFileLayout.setVisibility(View.VISIBLE);

                                    // log the events for no matching files
                                    AnalyticsEvents.logPassThroughEvent("NoMatchingFileFound" + extensionName.toUpperCase());

                                    // set the message for no files found
                                    noFileMessageView.setText(String.format(getString(R.string.fileNotPresent), extensionName.toUpperCase()));
                                } else {

                                    // Wires the search box to filter this list before the grid is
                                    // shown.
                                    showGrid(gridRecycler, matchingFiles, FileSearchMode.Type.MATCHING_FILES);

                                    noMatchingFileLayout.setVisibility(View.GONE);
                                    showResults(totalMatchingFiles);
                                    hideSearchLayout();
                                    gridRecycler.setItems(matchingFiles);
                                    // Once the whole list is known, the items are set again and
                                    // the grid layout is applied.
                                    gridRecycler.setAdapter(AppRecycler.LayoutType.GRID);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }, 6000L);
                                }
                            }
                        });
                    }
                }
            }, delayTime);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1299 is handled. A result other than RESULT_OK is treated as no file
        // chosen.
        if (requestCode == 1299) {
            if (resultCode == Activity.RESULT_OK) {

                final Uri intentUri = data.getData();
                Logger.info("AllDocsFragment", "Intent file URI  is : " + intentUri);

                // A null Uri shows an error toast and stops; nothing is retried.
                if (intentUri == null) {
                    AnalyticsEvents.logAndroid10Above("OnAckResUriNull");
                    Toast.makeText(AppClass.getInstance(), R.string.error, Toast.LENGTH_LONG).show();
                    return;
                }

                // Without a controller, the result is re-delivered after 1.5 s, up to two times.
                // Example: with retryCount 0 one retry is posted; it raises the count to 1 and
                // posts another; that one raises it to 2 and returns without posting, dropping the
                // result.
                if (filesController == null) {
                    pendingRetry = true;
                    AnalyticsEvents.logAndroid10Above("OnAckResFRCONull");

                    // the controller may not be ready yet, so retry a limited number of times
                    if (filesController == null) {
                        if (retryCount < 2) {
                            // Created here if absent, so the retry can be posted.
                            if (handler == null) {
                                handler = new Handler();
                            }

                            handler.postDelayed(() -> {
                                retryActivityResult(requestCode, resultCode, data);
                            }, 1500);
                        }
                        return;
                    }
                }

                if (pendingRetry && filesController != null) {
                    pendingRetry = false;
                    AnalyticsEvents.logAndroid10Above("OnAckResFRCONotNullRetry");
                }

                if (filesController != null) {
                    AnalyticsEvents.logAndroid10Above("OnAckResFRCONotNull");

                } else {
                    AnalyticsEvents.logAndroid10Above("OnAckResFRCOStillNull");
                }
                // A successful hand-off resets the counter, so later deliveries get their own two
                // retries.
                retryCount = 0;
                filesController.onUriSelected(intentUri);
                AnalyticsEvents.logAndroid10Above("onActivityResultSuc");
            } else {
                // Clears the chooser-used flag and offers to reopen the chooser. The retry choice
                // has effect only if a controller exists.
                preferences.putBoolean("openFileChooserUsed", false);
                AnalyticsEvents.logEventName("onAckResNoFileSel");

                adsManager.showConfirmDialog(activity, R.string.information, R.string.noFileSelFileChooser, R.string.retry, () -> retryFileChooser(), R.string.cancel, () -> doNothing());
                // The controller exists only on the new-loader path, once it has been built.
                if (filesController != null) {
                    filesController.logInvalidSelection(true);
                }
            }
        }
    }

    /**
     * Runs before each load so the new search does not inherit earlier loading, state or cache
     * data.
     */
    public final void resetState() {
        loadingHelper.reset(activity);
        stateCleaner.clear();
        cacheCleaner.clear();
    }

    /**
     * Follows the chooser-result flow. A null Uri is logged and ignored. A missing controller
     * posts up to two retries 1.5 s apart, sharing retryCount with the chooser path. Otherwise the
     * Uri goes to the controller and the counter resets.
     */
    public void handleDeepLink(final Uri uri) {
        if (uri == null) {
            AnalyticsEvents.logWarn("UriNullOnNewIntent");
            return;
        }
        AnalyticsEvents.logAndroid10Above("ThroughDeepLink");
        if (filesController == null) {
            pendingRetry = true;
            AnalyticsEvents.logAndroid10Above("OnNewIntentFRCONull");
            // the controller may not be ready yet, so retry a limited number of times
            if (retryCount < 2) {
                if (handler == null) {
                    handler = new Handler();
                }

                handler.postDelayed(() -> {
                    retryNewIntent(uri);
                }, 1500);
            }
            return;
        }

        if (pendingRetry && filesController != null) {
            pendingRetry = false;
            AnalyticsEvents.logAndroid10Above("OnNewIntentFRCONotNullRetry");
        }

        if (filesController != null) {
            AnalyticsEvents.logAndroid10Above("OnNewIntentFRCONotNull");
        } else {
            AnalyticsEvents.logAndroid10Above("OnNewIntentFRCONStillNull");
        }
        retryCount = 0;
        filesController.onUriSelected(uri);
        AnalyticsEvents.logAndroid10Above("ThroughDeepLinkSuc");
    }

    /**
     * Action of the dialog's retry button; with no controller the tap has no effect.
     */
    private void retryFileChooser() {
        if (filesController != null) {
            filesController.openFileChooser();
        }
    }

    /**
     * Cancel action for the confirm dialog.
     */
    public static void doNothing() {
    }

    /**
     * Connects the base class's search view to the given list and wrapper. It passes the hint text
     * and the layout shown when a search finds nothing.
     */
    public void showGrid(GridRecyclerWrapper wrapper, List list, FileSearchMode.Type mode) {
        recyclerHelper.setupSearch(searchView, getString(R.string.typeFileName), list, wrapper, mode, noSearchResultLayout);
    }
}
