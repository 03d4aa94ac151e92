/*
 * Shows the stored documents as a two-column grid, where a promo card takes the second cell when a
 * remote config flag is on. getItemCount, getItemViewType, bindGridViewHolder and
 * ItemClickListener all apply the same shift: with the promo on, every cell after it shows the
 * list entry one index lower. Each document cell shows a cached thumbnail and has delete and info
 * buttons. Deleting, or choosing remove in the load-error dialog, clears files and cache entries
 * and then posts a reloadGridFiles event on EventBus so the list is rebuilt. One ProgressDialog is
 * reused across loads, and the latest bottom sheet and promo view are kept in public fields.
 */
package com.mibenor.psdconverter.storagechanges;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.errors.FileException;
import com.mibenor.psdconverter.helpers.views.FileInfoView;
import com.mibenor.psdconverter.helpers.views.PromoView;
import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.AppPreferences;
import unnamed.CacheManager;
import unnamed.CrashReporting;
import unnamed.DialogHelper;
import unnamed.DocItem;
import unnamed.DocRepository;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileCache;
import unnamed.Logger;
import unnamed.PathStore;
import unnamed.RefreshEvent;
import unnamed.RemoteConfig;
import unnamed.Repository;
import unnamed.AdManager;

public class MatchingFilesAppDocGridRecycler extends GridRecyclerWrapper<DocItem> {
    public static final String TAG = MatchingFilesAppDocGridRecycler.class.getName();
    /**
     * Used for dialogs, views and strings here, and read directly by ItemClickListener.
     */
    public BaseActivity activity;
    public ProgressDialog progressDialog;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    FileCache fileCache;
    @Inject
    DocRepository docRepository;
    @Inject
    PathStore pathStore;
    @Inject
    Repository fileOpener;
    @Inject
    AdManager fileLoader;
    @Inject
    AppPreferences prefs;
    /**
     * Holds the latest file info sheet so FileInfoCallback.onDismissed can dismiss it.
     */
    public ViewerBottomSheet bottomSheet;
    /**
     * Set by every PromoViewHolder constructor, so it points at the most recently created promo
     * view.
     */
    public PromoView promoView;
    /**
     * Set from the constructor; removeFileAndCache uses its own fileKey parameter, which shadows
     * this field.
     */
    public String fileKey;
    @Inject
    AppClass appClass;

    @Inject
    DialogHelper dialogHelper;


    public MatchingFilesAppDocGridRecycler(BaseActivity context, String fileKey) {
        super(AppClass.getInstance());
        AppClass.getComponent().inject(this);
        this.fileKey = fileKey;
        activity = context;
        setIRecyclerItemClicked(new ItemClickListener(this));
    }


    @Override
    public int gridColumns() {
        return 2;
    }

    /**
     * Type 2 marks the promo cell, which exists only at position 1 with the flag on; every other
     * cell is a document (type 1).
     */
    @Override
    public int getItemViewType(int position) {
        if (hasPromoCell() && position == 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // Inflated with no parent, the layout root gets no layout params, so full-width,
        // wrap-height params are set by hand; the promo view gets the same.
        if (viewType == 1) {
            View view = LayoutInflater.from(appClass).inflate(R.layout.adapter_matching_appdoc_files, null, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new DocViewHolder(view);
        } else {
            View view = new PromoView(activity);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PromoViewHolder(view);
        }
    }

    /**
     * Position 0, and every position when the promo is off, binds the passed item. With the promo
     * on, position 1 starts the promo and position p > 1 binds list entry p - 1; for example,
     * position 2 shows entry 1.
     */
    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, DocItem item) {
        Logger.log(TAG, "bindGridViewHolder() " + "start ");
        if (position == 0) {
            ((DocViewHolder) holder).bindData(item);
            return;
        } else {
            if (hasPromoCell()) {
                if (position == 1) {
                    ((PromoViewHolder) holder).showPromo();
                } else {
                    ((DocViewHolder) holder).bindData(getItems().get(position - 1));
                }
            } else {
                ((DocViewHolder) holder).bindData(item);
            }
        }
        Logger.log(TAG, "bindGridViewHolder() " + "end ");
    }




    /**
     * Its view is always a PromoView, because getGridItemViewHolder builds one for every type
     * other than 1.
     */
    public class PromoViewHolder extends RecyclerView.ViewHolder {
        public PromoViewHolder(View view) {
            super(view);
            promoView = (PromoView) view;
        }

        public void showPromo() {
            promoView.startAutoChange(activity);
        }
    }

    public class DocViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameText;
        public ImageView docImage, infoButton, deleteButton;

        public DocViewHolder(View view) {
            super(view);
            fileNameText = view.findViewById(R.id.txtFileName);
            docImage = view.findViewById(R.id.imgDoc);
            infoButton = view.findViewById(R.id.img_info);
            deleteButton = view.findViewById(R.id.img_delete);
        }

        /**
         * The sheet is kept in bottomSheet so that the callback, which removes the item and
         * refreshes the grid once the file is deleted, can also close it.
         */
        private void showFileInfo(File file, DocItem item, View v) {
            FileInfoView fileInfoView = new FileInfoView(activity, true);
            fileInfoView.showFileInfo(activity, file, false,
                    new FileInfoCallback(MatchingFilesAppDocGridRecycler.this, item));
            bottomSheet = ViewerBottomSheet.newInstance(fileInfoView);
            bottomSheet.show(activity.getSupportFragmentManager(), "FileInfo");
        }

        /**
         * An empty path gives file null; the delete action then clears only the thumbnail and
         * cache entry, and the info button gets no listener.
         */
        public void bindData(DocItem item) {
            Logger.log(TAG, "setData() " + "start ");
            String fileName = item.getName();
            fileNameText.setText(fileName);
            String path = item.getPath();
            File cachedFile = fileCache.getThumbnailFile(path);
            File file;
            if (!TextUtils.isEmpty(path)) {
                 file = new File(path);
            } else {
                 file = null;
            }
            // A thumbnail is loaded only when a cached copy exists; otherwise docImage is emptied
            // of an earlier document's image.
            if (cachedFile != null) {
                com.bumptech.glide.Glide.with(AppClass.getInstance()).load(cachedFile).into(docImage);
            } else {
                com.bumptech.glide.Glide.with(AppClass.getInstance()).clear(docImage);
                docImage.setImageDrawable(null);
            }
            // The listener captures this binding's cachedFile, file and item, so a later rebind
            // replaces it with the new document's values.
            deleteButton.setOnClickListener(view -> confirmDelete(cachedFile, file, item, view));
            // The info button gets a listener only when the original file is still on disk;
            // otherwise an earlier document's listener is dropped.
            if (file!=null && file.exists()) {

                infoButton.setOnClickListener(view -> {
                    showFileInfo(file, item, view);
                });
            } else {
                infoButton.setOnClickListener(null);
            }
            Logger.log(TAG, "setData() " + "end ");
        }

        /**
         * Files are deleted only on yes; no runs the empty doNothing.
         */
        private void confirmDelete(File cachedFile, File file, DocItem item, View view) {
            dialogHelper.showDialog(activity
                    , R.string.confirmation, R.string.fileDelConAnd10Above,
                    R.string.yes, () -> deleteFiles(cachedFile, file, item),
                    R.string.no, MatchingFilesAppDocGridRecycler.DocViewHolder::doNothing);
        }

        public static void doNothing() {

        }

        /**
         * Deletes the thumbnail and then the original, each only when not null. File.delete
         * results are only logged; the cache entry for pathKey is removed, reloadGridFiles is
         * posted and the toast is shown in every case.
         */
        public static void deleteFiles(File cachedFile, File file, DocItem item) {
            AnalyticsEvents.logAndroid10Above("MainGridFileDel");
            if (cachedFile != null) {
                boolean isExist = cachedFile.exists();
                boolean isDeleted = cachedFile.delete();
                Logger.log(TAG, " cached file deleted :" + isDeleted + " isExist:" + isExist + " :path:" + cachedFile.getAbsolutePath());
            }
            if (file != null) {
                boolean isExist = file.exists();
                boolean isDeleted = file.delete();
                Logger.log(TAG, " cached file deleted :" + isDeleted + " isExist:" + isExist + " :path:" + file.getAbsolutePath());
            }
            String pathKey = item.getPathKey();
            Logger.log(TAG, "pathKey:" + pathKey);
            CacheManager.getInstance().getDocCache().remove(pathKey);
            EventBus.getDefault().post(new RefreshEvent("reloadGridFiles"));
            Toast.makeText(AppClass.getInstance(), R.string.file_delete_successfully, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so both load outcomes can call
     * it.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * One dialog is created on first use and reused with a new message. Any exception while
     * showing it is reported as non-fatal and not rethrown, so the file load that follows in
     * onItemClick still starts.
     */
    public final void showProgress(String message) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);

            }
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        } catch (Exception e) {
            CrashReporting.reportNonFatal(e);
            e.printStackTrace();
        }
    }






    /**
     * Read from RemoteConfig on every call, so the count, the view type, the binding and the click
     * mapping each check it separately.
     */
    public final boolean hasPromoCell() {
        return RemoteConfig.getBoolean("isShowPromoCell");
    }

    /**
     * The promo cell is added only when there is at least one document: 3 documents give 4 cells.
     * An empty list, or the promo off, falls back to the wrapper's own count, which
     * FileInfoCallback checks for 0.
     */
    @Override
    public int getItemCount() {
        if (getItems().size() > 0 && hasPromoCell()) {
            return getItems().size() + 1;
        } else {
            Logger.log(TAG, "count");
            return super.getItemCount();
        }
    }


    /**
     * The FileException branch only logs; the dialog is shown for every failure and offers cancel
     * or remove.
     */
    public final void showFileError(String path, String fileKey, Throwable throwable) {
        if (throwable instanceof FileException) {
            Logger.log("FileException", "FileException : throwable :" + "setIRecyclerItemClicked");
            AnalyticsEvents.logAndroid10Above("FileNoLongerExist");
            Logger.warn("AllDocsFragment", "Couldn't get path of intent file");
        }
        dialogHelper.showDialog(activity, R.string.error, R.string.fileNoLongerExist,
                R.string.cancel, () -> doNothing(),
                R.string.remove, () -> removeFileAndCache(path, fileKey));
    }

    /**
     * The thumbnail and the original are deleted only for a non-empty path. The doc and path cache
     * entries for the fileKey parameter are removed, and the grid is reloaded, even when the path
     * is empty.
     */
    private void removeFileAndCache(String path, String fileKey) {
        AnalyticsEvents.logAndroid10Above("DialogBtnClkRemove");
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);

            //remove from cache folder
            File cachedFile = fileCache.getThumbnailFile(path);
            if (cachedFile != null) {
                boolean isCachedFileDeleted = cachedFile.delete();
                if (isCachedFileDeleted) {
                    Logger.log(TAG, "isCachedFileDeleted:" + isCachedFileDeleted);
                }
            }

            if (file.exists()) {
                file.delete();
                AnalyticsEvents.logAndroid10Above("FileExcCopiedFileExist");
            }
        }
        CacheManager.getInstance().getDocCache().remove(fileKey);
        CacheManager.getInstance().getPathCache().remove(fileKey);
        EventBus.getDefault().post(new RefreshEvent("reloadGridFiles"));

    }

    public static void doNothing() {

    }

}
