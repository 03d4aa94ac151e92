/*
 * Lists the entries of a folder passed in the fragment arguments in a selectable, searchable grid,
 * and lets the user share, delete or copy the selected files to device storage. initViews injects
 * dependencies, registers on EventBus and reads the arguments, then after a delay loadFiles fills
 * files and updateFileList hands that list to the recycler. The recycler, created once in
 * updateFileList, is the shared state that menu actions, the share buttons, copying and event
 * handlers read the selection from. Copying uses an asynchronous public-storage export on ad-free
 * Android 10 and later and a path-based copy otherwise. RefreshEvent posts drive view refresh, the
 * empty state after deletion and a clear-selection prompt.
 */
package com.mibenor.psdconverter.showpdf.fragments;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.BaseFragment;
import com.mibenor.psdconverter.recycleviews.NewConvertedFilesGridRecycler;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SelectAllHelper;
import unnamed.FileSearchMode;
import unnamed.RemoteConfig;
import unnamed.AdManager;
import io.reactivex.Observer;
import unnamed.AnalyticsEvents;
import unnamed.ItemActionHandler;
import unnamed.PsdFileExporter;
import unnamed.RefreshEvent;
import unnamed.Logger;
import unnamed.CrashReporting;
import unnamed.FileNameHelper;
import io.reactivex.disposables.Disposable;

public class MyConvertedFilesFragment extends BaseFragment
{


    public static final String TAG = "MyConvertedFilesFragment";
    public NewConvertedFilesGridRecycler recycler;
    public LinearLayout shareLayout;
    public Button shareButton;
    public Button compressShareButton;

    /**
     * Directory taken from the "file" argument, whose children are listed. When fromLayers is set,
     * folderName and title come from its parent directory instead.
     */
    public File folder;
    public String folderName = "";
    public String title;
    /**
     * When true every child entry, directories included, is listed; when false only regular files
     * are kept.
     */
    public boolean listFolders;
    public boolean fromLayers = false;

    public Menu optionsMenu;
    /**
     * Set in the async copy's onSubscribe and disposed in onDestroyView.
     */
    public Disposable copySubscription;
    /**
     * Raw list of File objects, replaced by a new list on each loadFiles call and null until the
     * first one.
     */
    public List files;
    public LinearLayout waitAdLayout;
    /**
     * Read once in initViews; copyFiles asks adManager again rather than using this value.
     */
    public boolean adFree;
    @Inject FileNameHelper fileNameHelper;
    @Inject ItemActionHandler itemActionHandler;
    @Inject SelectAllHelper selectAllHandler;
    @Inject AdManager adManager;
    @Inject PsdFileExporter fileCopier;

    @Override
    public void initViews(View root)
    {
        // Injection has to come first, because adManager is used a few lines below.
        AppClass.getComponent().inject(this);
        // Registration is guarded so a second initViews call does not register this subscriber
        // twice. onDestroy mirrors this with a guarded unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        adFree = adManager.isAdFree();
        shareButton = root.findViewById(R.id.btnShare);
        compressShareButton = root.findViewById(R.id.btnCompressShare);
        waitAdLayout = root.findViewById(R.id.linPlsWaitAD);
        shareLayout = root.findViewById(R.id.linShare);

        shareButton.setOnClickListener(view -> onShareClicked(view));
        compressShareButton.setOnClickListener(view -> onCompressShareClicked(view));

        onActivityBackPressed();

        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serial = bundle.getSerializable("file");
            listFolders = bundle.getBoolean("isListFolders", false);
            fromLayers = bundle.getBoolean("isFromLayers", false);
            // Loading starts only when the argument is a File. Any other value, or no bundle, ends
            // loading at once with nothing shown and a crash-log entry.
            if (serial instanceof File) {
                folder = (File) serial;
                if (folder != null) {
                    folderName = folder.getName();
                    title = folder.getName();
                    // Example: for folder /a/Project/layers with isFromLayers true, folderName and
                    // title both become "Project" instead of "layers".
                    if (fromLayers) {
                        folderName = folder.getParentFile().getName();
                        title = folderName;
                    }
                }

                // Loading is deferred by a delay computed from TAG and a per-class load-delay
                // setting.
                long delay = utils.getDelayMillis(TAG, settings.getLoadDelayFor(simpleName));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The fragment can be detached before the runnable fires, and then nothing
                        // is loaded.
                        if(isFragmentAdded()) {
                            showLoading(null);
                            // Order matters: updateFileList reads the list that loadFiles has just
                            // built.
                            loadFiles();
                            updateFileList();
                        }
                    }
                }, delay);
            } else {
                notifyDataLoaded();
                CrashReporting.log("MyPdfFilesFrag : instance not of file");
            }
        } else {
            notifyDataLoaded();
            CrashReporting.log("MyPdfFilesFrag : bundle is null");
        }
    }

    @Override
    public void onDestroyView() {

        // A copy started by copyFilesToPublicStorage may still be running. Its subscription is
        // cancelled here, before the base onDestroyView runs.
        if (copySubscription != null && !copySubscription.isDisposed()) {
            copySubscription.dispose();
        }
        super.onDestroyView();
    }


    /**
     * Returns without touching files when folder is null. File.listFiles returns null when the
     * path is not a directory or cannot be read, and then files stays an empty list.
     */
    public final void loadFiles() {
        if (folder != null) {
            files = new ArrayList<File>();
            File[] listFiles = folder.listFiles();
            if (listFiles == null) {
                return;
            }
            for (int i = 0; i < listFiles.length; i++) {
                File f = listFiles[i];

                if (listFolders) {
                    files.add(f);
                } else {
                    fileNameHelper.getName(f);
                    // Directories are skipped in this mode, so a folder holding only subfolders
                    // ends up with an empty list.
                    if (f != null && f.isFile()) {
                        files.add(f);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    public final void updateFileList() {
        int size = 0;
        // With entries, the recycler gets the list and search is wired to it. With none, the share
        // bar is hidden and the no-files message is shown.
        if (files != null && files.size() > 0) {
            size = files.size();
            if (recycler == null) {
                // Created only on the first non-empty load, so later calls reuse it and do not add
                // a second view to gridContent.
                recycler = new NewConvertedFilesGridRecycler(activity, folderName);
                gridContent.addView(recycler, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
            recycler.setItems(files);
            // The search label switches to the layer wording for layer folders.
            String typeText = getString(R.string.typeFileName);
            if (fromLayers) {
                typeText = getString(R.string.typeLayerName);
            }
            recyclerHelper.setupSearch(searchView, typeText, files, recycler , FileSearchMode.Type.MATCHING_FILES, noSearchResultLayout);
            recyclerHelper.setShareLayout(shareLayout);


            showPhoneStorageInfoDialog();
            // The options menu is enabled only when there is something to act on.
            setHasOptionsMenu(true);
        } else {
            if (shareLayout != null) shareLayout.setVisibility(View.GONE);
            if (noFilesText != null)
                noFilesText.setText(String.format(getString(R.string.noFileConvertedMsg), getString(R.string.file), title.toUpperCase(), title.toUpperCase()));

        }
        // Both branches report the count and signal that loading has finished.
        showResults(size);
        notifyDataLoaded();
    }

    /**
     * Shows an info dialog about copying files to phone storage, a limited number of times unless disabled.
     */
    public final void showPhoneStorageInfoDialog() {
        // The same flag is set by "don't remind" in this dialog and in the copy confirmation, so
        // choosing it in either silences both.
        if (preferences.getBooleanPref("dontRemindSavePhoneStorage", false))
            return;
        final long limit = RemoteConfig.getLong("limitDialogInfoPhoneStorage");
        int count = preferences.getIntPref("countDialogInfoPhoneStorage", 0);
        // Shows at most limit times. With limit 3 the count goes 0→1, 1→2, 2→3 with a dialog each
        // time, and once it reaches 3 the dialog stops. A remote value of 0 means it is never
        // shown.
        if (count < limit) {
            count++;
            preferences.putIntPref("countDialogInfoPhoneStorage", count);
            adsManager.showInfoDialog(activity, R.string.information, R.string.infoCanCopyFilePhone, R.string.ok, null, R.string.dontRemind, () -> disablePhoneStorageReminder());
        }
    }

    private void disablePhoneStorageReminder() {
        AnalyticsEvents.logDiaBtn("InfoCopyPhonStorDontRemind");
        preferences.putBooleanPref("dontRemindSavePhoneStorage", true);
    }

    public void copySelectedFilesToStorage() {
        if (recycler == null)
            return;
        // The selection comes from the recycler's checked items.
        final List<File> listFiles = recycler.getListSelectedFiles();
        if (listFiles.size() == 0) {
            adsManager.showAlertDialog(getActivity(), R.string.noFileSelectedTitle, R.string.noFileSelectedCopyPhoneMsg);
            AnalyticsEvents.logSaveToExtStorage("DialogNoFileSelected");
        } else {
            // Confirmation is asked only until the user picks "yes, don't remind"; after that,
            // copying starts straight away.
            if (!preferences.getBooleanPref("dontRemindSavePhoneStorage", false)) {
                adsManager
                        .showThreeButtonDialog(
                                getActivity(),
                                R.string.confirmation,
                                getString(R.string.copyFilesConfirmation),
                                R.string.cancel,
                                () -> onSaveStorageCancel(),
                                R.string.yes,
                                () -> onSaveStorageYes(listFiles),
                                R.string.yesDontRemind,
                                () -> disableSaveStorageReminder()
                        );
            } else {
                copyFiles(listFiles);
            }
        }
    }

    public static void onSaveStorageCancel() {
        AnalyticsEvents.logDiaBtn("SaveExtStoCancel");
    }

    private void onSaveStorageYes(List<File> listFiles) {
        AnalyticsEvents.logDiaBtn("SaveExtStoYes");
        copyFiles(listFiles);
    }

    private void disableSaveStorageReminder() {
        AnalyticsEvents.logDiaBtn("SaveExtStoDontRemind");
        preferences.putBooleanPref("dontRemindSavePhoneStorage", true);
    }

    /**
     * Configures the exporter before either path. Ad-free users on API 29 (Q) or later go through
     * the async public-storage export; everyone else gets a copy by absolute paths.
     */
    public final void copyFiles(List<File> listFiles) {
        fileCopier.setLayeredOutput(fromLayers);
        // This passes the folder's own name, while the path-based copy below receives the
        // folderName field, which for layer folders is the parent's name.
        fileCopier.setFolderName(folder.getName());
        if (adManager.isAdFree() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            copyFilesToPublicStorage(listFiles);
        } else {
            List<String> filesPaths = new ArrayList<>();
            for (File file : listFiles) {
                filesPaths.add(file.getAbsolutePath());
            }
            fileCopier.copyFiles(activity, filesPaths, folderName);
        }
    }

    public final void copyFilesToPublicStorage(List<File> listFiles) {
        final ProgressDialog progressDialog = adsManager.showProgressDialog(activity, getString(R.string.plsWait), false);
        // This local folderName hides the field and is the extension of the first selected file. The
        // list must not be empty, because get(0) would throw. copySelectedFilesToStorage only gets
        // here with a non-empty selection.
        String folderName = fileNameHelper.getExtension(fileNameHelper.getName(listFiles.get(0)));
        // The Observer is raw, so emissions arrive as Object and are cast to String in onNext.
        fileCopier.saveImagesAsync(listFiles, new Observer() {

            // Holds the last path emitted by onNext. If nothing was emitted it stays empty, and
            // the success message shows an empty path.
            private String folderPath = "";

            @Override
            public void onSubscribe(Disposable s) {
                // The subscription is kept so onDestroyView can cancel the copy.
                copySubscription = s;
            }

            @Override
            public void onError(Throwable e) {
                AnalyticsEvents.logAnd11SaveToExt("failed");
                adsManager.dismissDialog(progressDialog);
                adsManager.showMessageDialog(activity, getString(R.string.error),
                        getString(R.string.failedToCopyFile)
                );
                CrashReporting.reportNonFatal(e);
            }

            @Override
            public void onNext(Object o) {
                // Each emission overwrites the previous one, so only the last path reaches the
                // success message. A non-String emission would throw ClassCastException on the
                // cast.
                setFolderPath((String) o);
            }

            @Override
            public void onComplete() {

                AnalyticsEvents.logAnd11SaveToExt("Suc");
                adsManager.dismissDialog(progressDialog);
                String internalStoragePath = PsdFileExporter.PICTURES_DIRECTORY;
                // Every occurrence of the relative PICTURES_DIRECTORY name in folderPath is
                // replaced with the absolute public directory path. The path is left unchanged
                // when that directory is null.
                File exportPathDirectory = Environment
                        .getExternalStoragePublicDirectory(internalStoragePath);
                // Show the absolute public directory path instead of the relative one
                if (exportPathDirectory != null) {
                    folderPath = folderPath.replace(internalStoragePath, exportPathDirectory.getAbsolutePath());
                }
                String message = String.format(getString(R.string.fileSucCopied), folderPath);
                adsManager.showMessageDialog(activity, getString(R.string.congratulations),
                        message);


            }

            public void setFolderPath(String filePath) {
                this.folderPath = filePath;
            }
        }, folderName);

    }

    private void onShareClicked(View view) {
        // Both buttons route to the same onClick; only the View passed on differs.
        onClick(view);
    }

    private void onCompressShareClicked(View view) {
        onClick(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rec_new;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Kept so the CountZeroAfterDel event can hide the menu items after the last file is
        // deleted.
        optionsMenu = menu;
        inflater.inflate(R.menu.menu_select_all, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (item.getTitle() != null) {
            AnalyticsEvents.logActionBar(item.getTitle().toString());
        }
        // Computed before the branch, and null when no recycler exists yet.
        List selectedFiles = getSelectedFiles();
        if (id == R.id.action_select_all) {

            if (recycler == null)
                return true;
            selectAllHandler.selectAll(recycler, activity, recycler.getListSelectedFiles(), TAG);
            return true;
        } else if (id == R.id.action_delete) {
            // When the helper reports an empty selection the action stops, but the item still
            // counts as handled.
            if (adsManager.isNothingSelected(activity, selectedFiles))
                return true;
            recycler.setIsIntAdDisplayedOnChkBox(false);
            utils.confirmDeleteFiles(activity, selectedFiles, recycler);
            return true;
        } else if (id == R.id.action_copy_to_ext) {
            copySelectedFilesToStorage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final List getSelectedFiles() {
        if (recycler != null)
            return recycler.getListSelectedFiles();
        return null;
    }

    /**
     * MAIN_ORDERED delivers on the main thread, always through the queue, so a poster on the main
     * thread carries on before this handler runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent event) {
        if (event == null) {
        } else {
            String type = event.getType();
            if (TextUtils.isEmpty(type)) {
            } else {
                // The first two event types match case-insensitively; "sharedFilesAckResult" must
                // match exactly.
                if (type.equalsIgnoreCase("RefreshPdfFiles")) {
                    if (recycler != null) {
                        recycler.refreshView();
                    }
                } else if (type.equalsIgnoreCase("CountZeroAfterDel")) {
                    // Builds the empty state after the last file is deleted: no share bar, the
                    // no-files message and hidden menu items. It only runs when title was set from
                    // a folder argument.
                    if (!TextUtils.isEmpty(title)) {
                        shareLayout.setVisibility(View.GONE);
                        showNoFilesMessage(String.format(getString(R.string.noFileConvertedMsg), getString(R.string.file), title.toUpperCase(), title.toUpperCase()));
                        shareLayout.setVisibility(View.GONE);
                        utils.setMenuItemsVisible(false, optionsMenu);
                    }
                } else if (type.equals("sharedFilesAckResult")) {
                    AnalyticsEvents.logZip("DialogClearListShown");
                    adsManager
                            .showConfirmDialog(
                                    activity,
                                    getString(R.string.confirmation),
                                    getString(R.string.clearSelection),
                                    getString(R.string.no),
                                    () -> onClearDialogNo(),
                                    getString(R.string.yes),
                                    () -> onClearDialogYes()
                            );

                }
            }
        }
    }

    public static void onClearDialogNo() {
        AnalyticsEvents.logZip("DialogClearListBtnNo");
    }

    private void onClearDialogYes() {
        AnalyticsEvents.logZip("DialogClearListBtnYes");
        // "Yes" clears the recycler's checked items; "No" only logs.
        recycler.clearSelection();
    }

    public void onClick(View v) {
        Logger.e(TAG, "start");
        recycler.setIsIntAdDisplayedOnChkBox(false);
        // Shares whatever is currently selected in the recycler. The clicked View tells the
        // handler which button was pressed.
        itemActionHandler.onShareClick(v, activity, recycler.getListSelectedFiles());
        Logger.e(TAG, "end");
    }
}
