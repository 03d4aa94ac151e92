/*
 * Shows the folders under a root path as a searchable grid, loading lazily when the fragment's
 * menu becomes visible or its views are first built. loadData waits for permissions through the
 * loader when needed, then refreshFolders optionally creates one folder per supported extension
 * and, after a configured delay, lists, filters and displays the folders. At the default root,
 * entries that are not extension folders are deleted during listing. isDataLoaded becomes true
 * only once at least one folder is shown, so an empty result is reloaded on the next visibility
 * change.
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

import unnamed.ExtensionInfo;
import unnamed.FileNameHelper;
import unnamed.FileSearchMode;
import unnamed.Logger;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConvertedLayersFragment extends BaseFragment {
    public static final String TAG = ConvertedLayersFragment.class.getSimpleName();
    /**
     * Taken from isCreateParentFolders; folders are created only when this and isReady are both
     * true.
     */
    public boolean createParentFolders = false;
    @Inject
    FileNameHelper pathHelper;
    @Inject
    FunctionUtils functionUtils;
    public boolean isDataLoaded = false;
    public boolean listFolders;
    /**
     * Raw list of File entries, rebuilt from scratch by each loadFolders call.
     */
    public List folders;
    public ShowRootFolderGridRecycler folderGrid;
    public String rootPath = FileNameHelper.ROOT_PATH;

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Each time the menu becomes visible a load starts, until a non-empty result sets
        // isDataLoaded.
        if (menuVisible && !isDataLoaded) {
            loadData();
        }
    }

    @Override
    public void initViews(View rootView) {
        AppClass.getComponent().inject(this);
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Each argument keeps its default when absent: ROOT_PATH, no folder listing on click,
            // no folder creation.
            rootPath = bundle.getString("rootFolderPath", rootPath);
            listFolders = bundle.getBoolean("isListFolders", false);
            createParentFolders = bundle.getBoolean("isCreateParentFolders", false);
        }
        if (!isDataLoaded) {
            loadData();
        }
        Logger.debug(TAG, "end");
    }

    public void createExtensionFolders() {
        List<ExtensionInfo> extensionInfoList = functionUtils.getExtensionList();
        if (extensionInfoList != null) {
            for (ExtensionInfo extensionInfo : extensionInfoList) {
                // For a rootPath of /r and an extension name PSD this is /r/PSD; mkdirs also
                // creates /r if it is missing.
                File folder = new File(rootPath + File.separator + extensionInfo.getExtName());
                if (!folder.exists()) {
                    folder.mkdirs();
                    Logger.debug(TAG, "value");
                }
            }
        }
    }

    public void loadFolders() {
        folders = new ArrayList<>();
        // listFiles returns null when rootPath is not a readable directory, leaving folders empty.
        File[] files = new File(rootPath).listFiles();
        List<ExtensionInfo> extensionInfoList = functionUtils.getExtensionList();
        // Paths are built the same way as in createExtensionFolders so they compare equal to
        // getAbsolutePath.
        List<String> extensionFolders = new ArrayList<>();
        for (ExtensionInfo extensionInfo : extensionInfoList) {
            extensionFolders.add(rootPath + File.separator + extensionInfo.getExtName());
        }
        if (files != null) {
            Logger.info("Files", "Size: " + files.length);
            for (File file : files) {
                // The root comparison ignores case and is made for every entry.
                if (rootPath.equalsIgnoreCase(FileNameHelper.ROOT_PATH)) {
                    String path = file.getAbsolutePath();
                    // Exact string match: /r/PSD is kept only if it is a directory, and a plain
                    // file with that path is neither kept nor deleted.
                    if (extensionFolders.contains(file.getAbsolutePath())) {
                        if (file.isDirectory()) {
                            folders.add(file);
                        }
                    } else {
                        // Every other entry at the root is deleted; File.delete removes only files
                        // and empty directories and returns false otherwise.
                        boolean isDeleted = new File(path).delete();
                        Logger.debug(TAG, "isDeleted:" + isDeleted);
                    }
                    Logger.info("Files", "directory name :" + file.getName());
                } else if (file.isDirectory()) {
                    folders.add(file);
                }
            }
        }
    }

    public void showFolders() {
        if (folders != null && folders.size() > 0) {
            isDataLoaded = true;
            // The grid is built once and reused, so the layers flag and click mode are fixed by
            // the first successful load.
            if (folderGrid == null) {
                folderGrid = new ShowRootFolderGridRecycler(activity);
                folderGrid.setIsFromLayers(true);
                folderGrid.setListFolderOnItemClick(listFolders);
            }
            gridContent.removeAllViews();
            gridContent.addView(folderGrid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            folderGrid.setItems(folders);
            recyclerHelper.setupSearch(searchView, getString(R.string.typeFileName), folders, folderGrid, FileSearchMode.Type.MATCHING_FILES, noSearchResultLayout);
            // showResults(1) only signals a non-empty result; it also shows the search layout,
            // which the next call hides again, so this order matters.
            showResults(1);
            hideSearchLayout();
        } else {
            // When rootPath yields an extension, the message gets the layer label and the
            // upper-cased extension twice, e.g. psd becomes PSD; otherwise the layout's default
            // text stays.
            String ext = pathHelper.getExtension(rootPath);
            if (!TextUtils.isEmpty(ext)) {
                noFilesText.setText(String.format(getString(R.string.noFileConvertedMsg), getString(R.string.layer), ext.toUpperCase(), ext.toUpperCase()));
            }
            showResults(0);
        }
        // The toolbar is shown for both the folder and the empty outcome.
        notifyDataLoaded();
    }

    public final void refreshFolders(boolean isAdded) {
        if (isReady && createParentFolders) createExtensionFolders();
        // The delay is looked up per fragment class through simpleName.
        long delay = functionUtils.getDelayMillis(TAG, settings.getLoadDelayFor(simpleName));

        // Posted after the configured delay, so this runs on a later handler turn and is dropped if
        // onDestroy clears the handler first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoading(getString(R.string.loadingFolders));
                loadFolders();
                showFolders();
            }
        }, delay);
    }

    public final void loadData() {
        // Until the loader reports ready, the refresh is deferred to requestPermissions.
        if (!isReady) {
            loader.requestPermissions(new Runnable() {
                @Override
                public void run() {
                    refreshFolders(true);
                }
            }, activity);
        } else {
            refreshFolders(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(RefreshEvent event) {
        if (event != null && event.getType().equals("updatedSupportedFilesExt")) {
            // Event refreshes skip loadData's permission path and run regardless of isDataLoaded.
            refreshFolders(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_matching_files;
    }
}
