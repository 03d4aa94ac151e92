/*
 * Lists the subdirectories of a root folder as a searchable grid. Loading starts from initViews or
 * when the page becomes visible, and loadIfNeeded obtains permissions first when needed.
 * scheduleLoad then runs the listing and the display on the handler after a delay. A
 * "updatedSupportedFilesExt" RefreshEvent reloads the grid at once. The loaded flag is set only
 * after a non-empty result, so an empty folder is retried on the next visibility change.
 */
package com.mibenor.psdconverter.showpdf.fragments;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.BaseFragment;
import com.mibenor.psdconverter.showpdf.recycleviews.ShowRootFolderGridRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import unnamed.FileNameHelper;
import unnamed.FileSearchMode;
import unnamed.FolderManager;
import unnamed.Logger;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.Subscribe;

/**
 * This fragment shows the folders found in a root folder
 */
public class PdfFolderFragment extends BaseFragment {

	public final static String TAG = PdfFolderFragment.class.getSimpleName();

	// The browser layout (folders)
	private ShowRootFolderGridRecycler folderRecycler;
	/**
	 * Defaults to FileNameHelper.ROOT_FOLDER_PATH in the constructor. A "rootFolderPath" argument
	 * overrides it, falling back to the same default.
	 */
	private String rootFolderPath;
	private List folders;

	@Inject
	FolderManager folderManager;
	@Inject
	FileNameHelper pathProvider;
	/**
	 * Becomes true only when showFolders displays at least one folder, and is never reset
	 * afterwards.
	 */
	private boolean loaded = false;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_matching_files;
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in initViews, so RefreshEvents stop reaching a destroyed
		// fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		if (visible && !loaded) {
			loadIfNeeded();
		}
	}

	@Override
	public void initViews(final View view) {
		AppClass.getComponent().inject(PdfFolderFragment.this);
		EventBus.getDefault().register(this);
		BaseBundle args = getArguments();
		if (args != null) {
			rootFolderPath = args.getString("rootFolderPath", FileNameHelper.ROOT_FOLDER_PATH);
		}

		if (!loaded) {
			loadIfNeeded();
		}
		Logger.error(TAG,"end");

	}
	public PdfFolderFragment() {
		rootFolderPath =  FileNameHelper.ROOT_FOLDER_PATH;
	}
	/**
	 * Keeps only directories; plain files are logged but skipped. listFiles returns null when the
	 * path is missing, isn't a directory or can't be read, and the list is then left empty.
	 */
	public void loadFolders() {
		// Load all the folders
		folders = new ArrayList();
		File path = new File(rootFolderPath);
		File list[] = path.listFiles();
		if(list!=null) {
			Logger.verbose("Files", "Size: " + list.length);
			for (File f : list) {
				if (f != null) {
					if (f.isDirectory()) {
						folders.add(f);
					}
					Logger.verbose("Files", "directory name :" + f.getName());
				}
			}
		}
	}
	/**
	 * A non-empty list reuses the recycler, replaces whatever gridContent holds, and hooks the
	 * search box to the same folder list. Otherwise the empty-state text is rebuilt, but only when
	 * the root path yields an extension. That extension fills the message twice, upper-cased.
	 */
	public void showFolders(){
		if (folders != null && folders.size() > 0) {
			loaded = true;
			if (this.folderRecycler == null) {
				this.folderRecycler = new ShowRootFolderGridRecycler(this.activity);
			}
			this.gridContent.removeAllViews();
			this.gridContent.addView(this.folderRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			this.folderRecycler.setItems(folders);

			this.recyclerHelper.setupSearch(searchView, getString(R.string.typeFileExtension), folders, this.folderRecycler, FileSearchMode.Type.MATCHING_FILES, this.noSearchResultLayout);

			showResults(1);
		}
		else {
			String folderExtension = pathProvider.getExtension(rootFolderPath);
			if(!TextUtils.isEmpty(folderExtension)) {
				String msg = String.format(getString(R.string.noFileConvertedMsg), getString(R.string.file),folderExtension.toUpperCase(),folderExtension.toUpperCase());
				noFilesText.setText(msg);
			}
			showResults(0);
		}
	}

	/**
	 * The runnable shows the loading state, lists the folders and displays them in one pass.
	 * withDelay false skips the configured delay, which the refresh event relies on.
	 */
	private void scheduleLoad(final boolean withDelay) {
		long loadDelay = utils.getDelayMillis(TAG,settings.getLoadDelayMillis());
		long delay = withDelay?loadDelay:0;

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showLoading(getString(R.string.loadingFolders));
				loadFolders();
				showFolders();
			}
		},delay);
	}
/**
 * When isReady is false, loading waits for the permission callback. Both branches use the delayed
 * load.
 */
private void loadIfNeeded(){
	if (!isReady) {
		this.loader.requestPermissions(new Runnable() {
			@Override
			public void run() {
				scheduleLoad(true);
			}
		}, this.activity);
	}
	else{
		scheduleLoad(true);
	}
}
	/**
	 * MAIN_ORDERED queues delivery on the main thread, so the reload is posted from there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
	public void onEvent(RefreshEvent event) {

		if (event != null && event.getType().equals("updatedSupportedFilesExt")) {
			scheduleLoad(false);
		}
	}
}
