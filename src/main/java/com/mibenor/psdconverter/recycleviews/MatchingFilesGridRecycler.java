/*
 * Shows the files of one folder in a two-column grid. When a remote-config flag is on, a promo
 * cell sits at adapter position 1. With the promo shown, every position after 1 maps to list index
 * position - 1. getItemViewType, getItemCount, bindGridViewHolder and the click listener must all
 * use this same mapping. File cells show a name and a Glide thumbnail, and their info button opens
 * a ViewerBottomSheet whose FileInfoCallback removes deleted files from this adapter. Tapping a
 * file hands it to the injected Repository to open.
 */
package com.mibenor.psdconverter.recycleviews;

import android.view.LayoutInflater;
import android.view.View;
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

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.FileHelper;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.RecyclerDependency;
import unnamed.RemoteConfig;
import unnamed.Repository;

public class MatchingFilesGridRecycler extends GridRecyclerWrapper<File> {
    public static final String TAG = "com.mibenor.psdconverter.recycleviews.MatchingFilesGridRecycler";
    public String folderName;

    @Inject
    FileHelper fileHelper;
    @Inject
    RecyclerDependency recyclerDependency;
    @Inject
    AppClass appClass;
    @Inject
    Navigator navigator;
    @Inject
    AppPreferences prefs;
    @Inject
    Repository fileOpener;

    /**
     * Holds the sheet most recently opened from a file cell, so FileInfoCallback.onDismissed can
     * close it. It stays null until the first info tap.
     */
    public ViewerBottomSheet bottomSheet;

    public BaseActivity activity;
    /**
     * Set by each PromoViewHolder as it is created, and read by refreshPromo.
     */
    public PromoView promoView;

    @Inject
    FunctionUtils functionUtils;

    public MatchingFilesGridRecycler(final BaseActivity activity, String folderName) {
        super(AppClass.getInstance());
        // Injection must come before the click listener runs, because it uses fileOpener.
        AppClass.getComponent().inject(this);
        this.folderName = folderName;

        this.activity = activity;
        setIRecyclerItemClicked(new AppRecycler.IRecyclerItemClicked() {
            public void onFileClicked(int position, File item, View view) {
                // With the promo shown and items [a, b, c], the positions run a, promo, b, c. A
                // tap at position 3 becomes getItems().get(2) = c, position 0 keeps the given item
                // a, and position 1 does nothing.
                if (isPromoCellShown()) {
                    if (position == 1) {
                        Logger.debug(TAG, "return");
                        return;
                    } else {
                        // the promo cell shifts every following file by one position
                        if (position != 0)
                            item = getItems().get(position - 1);
                    }
                }

                fileOpener.openFile(activity, item);
            }

            @Override
            public void onItemClicked(int position, Object item, View view) {
                onFileClicked(position, (File) item, view);
            }
        });
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 2 marks the promo cell and 1 marks a file cell. getGridItemViewHolder builds
        // holders from these values.
        if (isPromoCellShown()) {
            if (position == 1) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        /* + 1 for promoView */
        if (getItems().size() > 0) {
            // The promo slot is added only when there is at least one file, so three files give 4
            // cells and an empty folder shows no promo at all.
            if (isPromoCellShown()) {
                return getItems().size() + 1;
            }
        }
        Logger.debug(TAG, "count");
        return super.getItemCount();
    }

    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File item) {
        Logger.debug(TAG, "bindGridViewHolder() start ");
        // Position 0 is always a file whether or not the promo is shown, so the passed item is
        // used unchanged.
        if (position == 0) {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            viewHolder.bindFile(item);
            return;
        }

        if (isPromoCellShown()) {
            if (position == 1) {
                PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
                promoViewHolder.refreshPromo();
            } else {
                FileViewHolder viewHolder = (FileViewHolder) holder;
                // Past the promo, the file is read from getItems() one index back instead of using
                // item, because the promo takes up position 1.
                viewHolder.bindFile(getItems().get(position - 1));
            }
        } else {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            viewHolder.bindFile(item);
        }
        Logger.debug(TAG, "bindGridViewHolder() end ");
    }

    public final boolean isPromoCellShown() {
        // Read from RemoteConfig on each call, not cached. Every position mapping here relies on
        // it giving the same answer during one layout pass.
        return RemoteConfig.getBoolean("isShowPromoCell");
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // Any view type other than 1 gets a promo cell. The file cell is inflated with no parent,
        // so its layout params are set by hand to fill the column width.
        if (viewType == 1) {
            View view = LayoutInflater.from(appClass).inflate(R.layout.adapter_matching_files, null, false);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new FileViewHolder(view);

        } else {
            PromoView promoView = new PromoView(activity);
            promoView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new PromoViewHolder(promoView);
        }
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView;
        public ImageView thumbnailView;
        public ImageView infoButton;

        public FileViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.txtFileName);
            thumbnailView = itemView.findViewById(R.id.imgDoc);
            infoButton = itemView.findViewById(R.id.img_info);
        }

        private void showFileInfo(File file, View view) {
            FileInfoView infoView = new FileInfoView(activity, true);
            infoView.showFileInfo(activity, file, false, new FileInfoCallback(MatchingFilesGridRecycler.this));
            bottomSheet = ViewerBottomSheet.newInstance(infoView);
            bottomSheet.show(activity.getSupportFragmentManager(), "FileInfo");
        }

        public void bindFile(File file) {
            Logger.debug(TAG, "setData() start ");
            fileNameView.setText(file.getName());
            File thumbFile = fileHelper.getThumbnailFile(file.getAbsolutePath());
            // With no thumbnail file found, the cell is emptied of any earlier file's image. Glide is
            // tied to the application context, so loads are not bound to the activity lifecycle.
            if (thumbFile != null) {
                Glide.with(AppClass.getInstance())
                        .load(thumbFile)
                        .into(thumbnailView);
            } else {
                Glide.with(AppClass.getInstance()).clear(thumbnailView);
                thumbnailView.setImageDrawable(null);
            }

            // The listener is set again on each bind, so a recycled holder shows info for its
            // current file and not for the one it showed before.
            infoButton.setOnClickListener(view -> showFileInfo(file, view));
            Logger.debug(TAG, "setData() end ");
        }
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {

        public PromoViewHolder(View v) {
            super(v);
            promoView = (PromoView) v;
        }

        public void refreshPromo() {
            // Runs each time the promo position is bound, on the adapter-wide promoView, which is
            // the view of the most recently created promo holder.
            promoView.startAutoChange(activity);
        }

    }
}
