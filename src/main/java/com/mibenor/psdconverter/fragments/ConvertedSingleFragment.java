/*
 * Lists the subfolders of a root folder of converted files and shows them in a searchable grid, or
 * an empty message when there are none. initViews injects dependencies, registers on the EventBus,
 * reads an optional root path and calls startLoading, which requests permissions first when
 * isReady is false. reloadFolders may create one folder per known extension, then posts a task
 * that runs loadFolders to fill the shared folders list and showFolders to render it. A
 * RefreshEvent of type "updatedSupportedFilesExt" reloads without creating folders, and onDestroy
 * unregisters from the bus.
 */
package com.mibenor.psdconverter.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.showpdf.recycleviews.ShowRootFolderGridRecycler;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.FileExtension;
import unnamed.FileNameHelper;
import unnamed.FileSearchMode;
import unnamed.Logger;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the folders found under the root folder of converted files.
 * */

public class ConvertedSingleFragment extends BaseFragment {
    public static final String TAG = ConvertedSingleFragment.class.getSimpleName();
    public ShowRootFolderGridRecycler folderGrid;
    /**
     * Raw list of File directories, replaced by each loadFolders call and read by showFolders and
     * by the search setup.
     */
    public List folders;

    public boolean foldersLoaded = false;
    /**
     * Default root. initViews replaces it when the arguments carry "rootFolderPath".
     */
    public String rootFolderPath = FileNameHelper.ROOT_PATH;

    @Inject
    FunctionUtils functionUtils;
    @Inject
    FileNameHelper storageHelper;

    //flag to maintain switch tab to layers dialog show

    public boolean showSwitchTabDialog = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_matching_files;
    }

    @Override
    public void initViews(View view) {
        AppClass.getComponent().inject(this);
        // Registration pairs with the unregister in onDestroy; onEvent only receives RefreshEvent
        // while the fragment is registered.
        EventBus.getDefault().register(this);

        Bundle arguments = getArguments();

        if (arguments != null) {
            // The default argument keeps the current root when the bundle has no "rootFolderPath"
            // key.
            rootFolderPath = arguments.getString("rootFolderPath", rootFolderPath);
        }

        // foldersLoaded is set only by showFolders after a non-empty listing, so an empty result
        // makes the next initViews load again.
        if (!foldersLoaded) {
            startLoading();
        }

        Logger.debug(TAG, "end");
    }

    public void createFolders() {
        List<FileExtension> fileExtensions = functionUtils.getExtensionList();
        if (fileExtensions != null) {
            for (FileExtension extension : fileExtensions) {
                // Each extension name becomes a direct child of the root; for example, an
                // extension named "png" gives rootFolderPath + "/png".
                File folder = new File(rootFolderPath + File.separator + extension.getExtName());
                if (!folder.exists()) {
                    // The mkdirs result is only logged, so a folder that cannot be created does
                    // not stop the loop.
                    boolean created = folder.mkdirs();
                    Logger.debug(TAG, "Created : " + created);
                }
            }
        }

    }

    public void loadFolders(){
        folders = new ArrayList();
        File folderPath = new File(rootFolderPath);

        // listFiles returns null when the path is not a readable directory; folders then stays
        // empty and showFolders shows the empty state.
        File files[] =  folderPath.listFiles();

        if(files != null){
            Logger.info("Files", "Size: "+ files.length);
            for (File file : files) {
                if(file != null){
                    if (file.isDirectory()) {
                        // Only directories are collected; plain files are logged and skipped.
                        folders.add(file);
                    }
                    Logger.info("Files", "directory name :" + file.getName());
                }
            }
        }

    }

    public void showFolders(){

        if (folders == null || folders.size() <= 0) {
            // The message is formatted only when the root path yields a non-empty extension, which
            // fills both of its extension slots in upper case.
            String extension = storageHelper.getExtension(rootFolderPath);
            if (!TextUtils.isEmpty(extension)) {
                noFilesText.setText(String.format(getString(R.string.noFileConvertedMsg), getString(R.string.file) , extension.toUpperCase(), extension.toUpperCase()));
            }

            showResults(0);
            return;
        }

        foldersLoaded = true;
        // The grid is created once and reused across reloads; only its items and search setup are
        // refreshed.
        if(folderGrid == null){
            folderGrid = new ShowRootFolderGridRecycler(activity);
        }
        // Removing every child first keeps the reused grid from being added again while it is
        // still attached.
        gridContent.removeAllViews();
        gridContent.addView(folderGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        folderGrid.setItems(folders);

        recyclerHelper.setupSearch(searchView,getString(R.string.typeFileExtension ), folders, folderGrid, FileSearchMode.Type.MATCHING_FILES, noSearchResultLayout);

        showResults(1);
        hideSearchLayout();

        // The dialog shows while the stored count is 0 or 1 and each showing increments it, so
        // this code shows it at most twice.
        int countDialogSwitchTab = preferences.getInt("countDialogSwitchTab",0);

        if(countDialogSwitchTab < 2 && showSwitchTabDialog) {
            adsManager.showInfoDialog(activity, R.string.information, R.string.switchTabForLayers, null);
            preferences.putInt("countDialogSwitchTab", countDialogSwitchTab + 1);
        }


    }



    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Folders are created only when isReady and shouldCreateFolders are both true. Loading is
     * posted with zero delay, so it runs on a later turn of the handler's looper, not inside this
     * call.
     */
    public final void reloadFolders(final boolean shouldCreateFolders) {
        if(isReady && shouldCreateFolders) {
            createFolders();
        }

        functionUtils.getDelayMillis(TAG, settings.getLoadDelayFor(simpleName));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String loadingText = getString(R.string.loadingFolders);
                showLoading(loadingText);
                loadFolders();
                showFolders();
            }
        }, 0);
    }

    public final void startLoading() {
        if (!isReady) {
            // reloadFolders(true) is passed as the callback to the permission request instead of
            // running now, so loading waits for that flow.
            loader.requestPermissions(new Runnable() {
                @Override
                public void run() {
                    reloadFolders(true);
                }
            }, activity);
            return;
        }

        reloadFolders(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent event) {

        if (event == null) {
            return;
        }

        if(event.getType().equals("updatedSupportedFilesExt")){
            reloadFolders(false);
        }


    }



    /**
     * The value takes effect on the next showFolders call.
     */
    public void setShowSwitchTabDialog(boolean showSwitchTabDialog) {
        this.showSwitchTabDialog = showSwitchTabDialog;
    }
}
