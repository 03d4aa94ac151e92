/*
 * Two-column grid adapter for files, with an optional promo cell that a remote config flag inserts
 * at position 1. When the flag is on and the list is not empty, one extra cell is counted and
 * position 1 gets view type 2 and a PromoViewHolder. Binding and click handling then read each
 * later position from the item one index lower. File cells show the name, a thumbnail, a selection
 * checkbox tied to the shared selectedFiles list, and an info button that opens a bottom sheet
 * whose FileInfoCallback can remove the file from this grid.
 */
package com.mibenor.psdconverter.common.copiedfiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.helpers.views.FileInfoView;
import com.mibenor.psdconverter.helpers.views.PromoView;
import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.widget.AppRecycler;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.DataSource;
import unnamed.FileHelper;
import unnamed.Logger;
import unnamed.RemoteConfig;
import unnamed.Repository;
import unnamed.SelectionHelper;
import unnamed.ThumbnailProvider;

public class CopiedFileGridRecycler extends GridRecyclerWrapper<File> {

    public static final String TAG = CopiedFileGridRecycler.class.getName();
    @Inject
    AppClass appClass;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    ThumbnailProvider thumbnailProvider;
    @Inject
    FileHelper fileHelper;
    @Inject
    DataSource dataSource;
    @Inject
    Repository fileActionHandler;
    @Inject
    AppPreferences appPreferences;
    public SelectionHelper selectionHelper;
    /**
     * Latest info sheet opened by showFileInfo; FileInfoCallback dismisses it through this field.
     */
    public ViewerBottomSheet bottomSheet;
    /**
     * Passed to SelectionHelper.bindCheckBox for every bound file cell and returned as the same
     * reference by getListSelectedFiles, so the fragment's delete and share act on this list.
     */
    public List selectedFiles;
    /**
     * Holds the most recently created promo view; both getGridItemViewHolder and the
     * PromoViewHolder constructor overwrite it.
     */
    public PromoView promoView;
    public BaseActivity activity;

    public CopiedFileGridRecycler(BaseActivity activity) {
        super(AppClass.getInstance());
        // Injection must happen before any cell binds, since bindData uses thumbnailProvider and
        // clicks use fileActionHandler.
        AppClass.getComponent().inject(this);
        selectionHelper = new SelectionHelper();
        this.activity = activity;
        selectedFiles = new ArrayList();
        setIRecyclerItemClicked(new AppRecycler.IRecyclerItemClicked() {
            @Override
            public void onItemClicked(int viewId, Object item, View view) {
                // With the promo on, viewId 1 is the promo cell, so clicking it opens nothing.
                if (isPromoCellEnabled() && viewId == 1) {
                    Logger.e(TAG, "return");
                    return;
                }
                File data = (File) item;
                // Past the promo, viewId is treated as a position and the file is read one index
                // lower; for example, viewId 3 opens getItems().get(2), while viewId 0 or a
                // disabled promo opens the clicked item as given.
                if (viewId != 0 && isPromoCellEnabled()) {
                    data = getItems().get(viewId - 1);
                }
                fileActionHandler.openFile(activity, data);
            }
        });
    }

    /**
     * Read from RemoteConfig on every call, not cached, so the count, view type, binding and
     * clicks all follow the flag's current value.
     */
    public final boolean isPromoCellEnabled() {
        return RemoteConfig.getBoolean("isShowPromoCell");
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        RecyclerView.LayoutParams params;
        // View type 1 is a file cell; any other type, which is 2 from getItemViewType, builds a
        // new PromoView.
        if (viewType == 1) {
            View rowView = LayoutInflater.from(appClass).inflate(R.layout.adapter_copied_files, null, false);
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowView.setLayoutParams(params);
            viewHolder = new FileViewHolder(rowView);
        } else {
            promoView = new PromoView(activity);
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            promoView.setLayoutParams(params);
            viewHolder = new PromoViewHolder(promoView);
        }
        return viewHolder;
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File file) {
        Logger.e(TAG, "bindGridViewHolder() start ");
        // Position 0 always comes before the promo slot, so it is always a file cell bound to the
        // file passed in.
        if (position == 0) {
            ((FileViewHolder) holder).bindData(file);
            return;
        }
        if (isPromoCellEnabled()) {
            // The promo cell sits at position 1, so later items are shifted by one
            if (position == 1) {
                ((PromoViewHolder) holder).loadPromo();
            } else {
                ((FileViewHolder) holder).bindData(getItems().get(position - 1));
            }
        } else {
            ((FileViewHolder) holder).bindData(file);
        }
        Logger.e(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 with the promo on is type 2; every other position is a file cell.
        int viewType = 1;
        if (isPromoCellEnabled() && position == 1) {
            viewType = 2;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Example: 3 files with the promo on gives 4 cells; with no files the promo is not counted
        // and the base count is used.
        if (getItems().size() > 0 && isPromoCellEnabled()) {
            count = getItems().size() + 1;
        } else {
            Logger.e(TAG, "count");
            count = super.getItemCount();
        }
        return count;
    }

    public List<File> getListSelectedFiles() {
        return selectedFiles;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameText;
        public ImageView docImage;
        public ImageView infoImage;
        public CheckBox checkBox;

        public FileViewHolder(View convertView) {
            super(convertView);
            fileNameText = convertView.findViewById(R.id.txtFileName);
            docImage = convertView.findViewById(R.id.imgDoc);
            infoImage = convertView.findViewById(R.id.img_info);
            checkBox = convertView.findViewById(R.id.idChk);
        }

        private void showFileInfo(File file, View view) {
            // Builds an info view for the file and shows it in a bottom sheet tagged FileInfo,
            // keeping the sheet in bottomSheet so the callback can close it.
            FileInfoView infoView = new FileInfoView(getActivity(), true);
            infoView.showFileInfo(getActivity(), file, false,
                    new FileInfoCallback(CopiedFileGridRecycler.this));
            bottomSheet = ViewerBottomSheet.newInstance(infoView);
            bottomSheet.show(getActivity().getSupportFragmentManager(), "FileInfo");
        }

        public void bindData(File item) {
            Logger.e(TAG, "setData() start ");
            fileNameText.setText(item.getName());
            File pic = thumbnailProvider.getThumbnailFile(item.getAbsolutePath());
            if (pic != null) {
                Glide.with(AppClass.getInstance())
                        .load(pic)
                        .into(docImage);
            } else {
                // A recycled cell must not keep the previous file's thumbnail.
                Glide.with(AppClass.getInstance()).clear(docImage);
            }
            // Runs on every bind, so a recycled checkbox is set up again for the file it now
            // shows.
            selectionHelper.bindCheckBox(checkBox, getActivity(), selectedFiles, TAG, item);//item is object of file
            // A new listener is set on each bind and captures this item, so a recycled cell opens
            // info for its current file.
            infoImage.setOnClickListener((View view) -> {
                showFileInfo(item, view);
            });
            Logger.e(TAG, "setData() end ");
        }
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {

        public PromoViewHolder(View itemView) {
            super(itemView);
            // Also writes the view into the adapter's promoView field, so loadPromo starts the
            // most recently created promo view.
            promoView = (PromoView) itemView;
        }

        public void loadPromo() {
            promoView.startAutoChange(getActivity());
        }
    }

    private BaseActivity getActivity() {
        return activity;
    }

    /**
     * The fragment clears this flag before it runs a delete or share action.
     */
    public void setIsIntAdDisplayedOnChkBox(boolean isDisplayed) {
        selectionHelper.setIntAdDisplayed(isDisplayed);
    }
}
