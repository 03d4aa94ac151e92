/*
 * Backs a two-column grid of folders: each cell shows the folder name and an icon chosen from that
 * name, and tapping the cell opens a screen for the folder. The constructor injects functionUtils
 * through the app component and picks the cell layout from the type of the hosting activity. The
 * two flags, set through their setters, are read only when a cell is tapped: listFolderOnItemClick
 * chooses between ConvertedLayersFoldersActivity and ConvertedFilesWithinFolderActivity, and
 * fromLayers is passed on to the latter.
 */
package com.mibenor.psdconverter.showpdf.recycleviews;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.ConvertedLayersFoldersActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.showpdf.activities.ConvertedFilesWithinFolderActivity;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;

import javax.inject.Inject;

import unnamed.FolderHelper;
import unnamed.Logger;

public class ShowRootFolderGridRecycler extends GridRecyclerWrapper<File> {

    public static final String TAG = ShowRootFolderGridRecycler.class.getCanonicalName();
    @Inject
    FunctionUtils functionUtils;
    public BaseActivity activity;
    public FolderHelper folderHelper;
    public boolean listFolderOnItemClick = false;
    /**
     * Default cell layout; the constructor replaces it with adapter_my_folder when the host is a
     * ConvertedLayersFoldersActivity.
     */
    public int layoutRes = R.layout.adapter_converted_ext;
    /**
     * Sent to ConvertedFilesWithinFolderActivity as "isFromLayers"; the other branch does not send
     * it.
     */
    public boolean fromLayers;

    public ShowRootFolderGridRecycler(BaseActivity context) {
        super(AppClass.getInstance());
        // Injection runs first so that functionUtils is set before any cell binds and looks up its
        // icon.
        AppClass.getComponent().inject(this);
        this.activity = context;
        if (context instanceof ConvertedLayersFoldersActivity) {
            layoutRes = R.layout.adapter_my_folder;
        }
        this.folderHelper = new FolderHelper(context);
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // Uses the layout chosen in the constructor; the null parent drops the XML root params, so
        // they are set by hand.
        View view = LayoutInflater.from(AppClass.getInstance()).inflate(layoutRes, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ShowRootFolderGridRecycler.FolderViewHolder(view);
    }

    @Override
    public void bindGridViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position,
            File currentItem
    ) {
        Logger.e(TAG, "bindGridViewHolder() start ");
        ShowRootFolderGridRecycler.FolderViewHolder holder = (ShowRootFolderGridRecycler.FolderViewHolder) viewHolder;
        holder.bindData(currentItem);
        Logger.e(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.e(TAG, "count: " + count);
        return count;
    }

    public void setListFolderOnItemClick(boolean shouldListFolders) {
        this.listFolderOnItemClick = shouldListFolders;
    }

    public void setIsFromLayers(boolean isFromLayers) {
        this.fromLayers = isFromLayers;
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView icon;

        public FolderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtName);
            icon = itemView.findViewById(R.id.idImgCellItem);

        }

        /**
         * Both flags are read at tap time, so setter calls made after binding still change what a
         * tap opens.
         */
        private void openFolder(File item, View view) {
            if (listFolderOnItemClick) {
                // This branch passes the folder as an absolute path string with both boolean
                // extras false, while the other branch passes the File itself.
                Intent intent = new Intent(activity, ConvertedLayersFoldersActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCreateParentFolders", false);
                bundle.putBoolean("isListFolders", false);
                bundle.putString("rootFolderPath", item.getAbsolutePath());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ConvertedFilesWithinFolderActivity.class);
                intent.putExtra("file", item);
                intent.putExtra("isFromLayers", fromLayers);
                activity.startActivity(intent);
            }
        }

        public void bindData(File item) {
            Logger.e(TAG, "setData() start ");
            Logger.e(TAG, "Folder name:" + item.getName());
            String folderName = item.getName();
            // findViewById returns null when the chosen layout has no view with that id, so each
            // view is checked before use.
            if (nameText != null) {
                nameText.setText(folderName);
            }
            if (icon != null) {
                // An empty name skips the icon lookup and leaves whatever image the view already
                // holds.
                if (!TextUtils.isEmpty(folderName)) {
                    // Icon drawable is looked up as "c" + lower-cased folder name
                    String iconName = "c" + folderName.toLowerCase();
                    // For example, a folder "PDF" looks up "cpdf". A result of 0 means no
                    // drawable, and the cell shows the layouts' default folder icon.
                    int iconRes = functionUtils.getDrawableId(iconName);
                    if (iconRes != 0) {
                        icon.setImageResource(iconRes);
                    } else {
                        icon.setImageResource(R.drawable.int_storage_img_folder);
                    }
                }
            }
            // The listener is replaced on each bind so that a recycled cell opens the folder it
            // now shows.
            itemView.setOnClickListener(view -> {
                openFolder(item, view);
            });
            Logger.e(TAG, "setData() end ");
        }
    }
}
