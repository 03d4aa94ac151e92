/*
 * Backs a two-column grid of the files inside one folder: each cell shows the file name and an
 * image loaded with Glide, and tapping the cell opens a viewer. When fileType is "PDF" in any
 * case, the image comes from the first file that functionUtils.getFileByIndex returns for that
 * item, and taps go to PdfContentViewActivity; otherwise the file itself is loaded and Navigator
 * opens PreviewGlideSupFilesActivity. The info icon opens a ViewerBottomSheet whose delete
 * callback removes the item, refreshes the grid and posts a RefreshEvent once the list is empty.
 * The constructor injects nothing, so functionUtils, navigator, activity and fileType must all be
 * set before cells are bound or tapped.
 */
package com.mibenor.psdconverter.showpdf.recycleviews;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.PreviewGlideSupFilesActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.helpers.views.FileInfoView;
import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;
import com.mibenor.psdconverter.showpdf.activities.PdfContentViewActivity;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.Navigator;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class ConvertedFilesGridRecycler extends GridRecyclerWrapper<File> {

    public static final String TAG = ConvertedFilesGridRecycler.class.getCanonicalName();

    /**
     * Needed only for PDF cells, to find the thumbnail file that is shown in place of the
     * document.
     */
    @Inject
    FunctionUtils functionUtils;
    /**
     * Needed only when a non-PDF cell is tapped.
     */
    @Inject
    Navigator navigator;
    /**
     * Compared case-insensitively with "PDF" on every bind; null or any other value takes the
     * non-PDF path.
     */
    public String fileType;
    public BaseActivity activity;
    /**
     * Holds the most recently shown info sheet so that the dismiss callback can close it; each tap
     * on the info icon replaces it.
     */
    public ViewerBottomSheet bottomSheet;

    protected ConvertedFilesGridRecycler() {
        super(null);
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        // Inflating with a null parent drops the root's XML layout params, so full-width,
        // wrap-height params are set by hand.
        View view = LayoutInflater.from(AppClass.getInstance()).inflate(R.layout.adapter_files_within_folder, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ConvertedFilesViewHolder(view);
    }

    @Override
    public void bindGridViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int position,
            File currentItem
    ) {
        Logger.e(TAG, "bindGridViewHolder() start ");
        ConvertedFilesViewHolder holder = (ConvertedFilesViewHolder) viewHolder;
        holder.bindData(currentItem);
        Logger.e(TAG, "bindGridViewHolder() end ");
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        Logger.e(TAG, "count: " + count);
        return count;
    }

    public class ConvertedFilesViewHolder extends RecyclerView.ViewHolder {
        public TextView extensionText;
        public ImageView imgDoc;
        public ImageView imgInfo;

        public ConvertedFilesViewHolder(View itemView) {
            super(itemView);
            extensionText = itemView.findViewById(R.id.txtFileExtensionName);
            imgDoc = itemView.findViewById(R.id.imgDoc);
            imgInfo = itemView.findViewById(R.id.img_info);

        }

        public void bindData(File item) {
            Logger.e(TAG, "setData() start ");
            Logger.e(TAG, "Folder name:" + item.getName());
            boolean isPdf = "PDF".equalsIgnoreCase(fileType);
            extensionText.setText(item.getName());
            if (isPdf) {
                // PDFs show a cached thumbnail file instead of the document itself
                File cacheFile = functionUtils.getFileByIndex(item, 0);
                if (cacheFile != null) {
                    Glide.with(activity)
                            .load(cacheFile)
                            .into(imgDoc);
                } else {
                    Logger.e(TAG, "cache file is null");
                }
            } else {
                Glide.with(activity)
                        .load(item)
                        .into(imgDoc);
            }
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures this bind's item and isPdf.
            itemView.setOnClickListener(view -> {
                openFile(isPdf, item, view);
            });
            imgInfo.setOnClickListener(v -> {
                showFileInfo(item, v);
            });
            Logger.e(TAG, "setData() end ");
        }

        private void openFile(boolean isPdf, File item, View view) {
            if (isPdf) {
                Intent intent = new Intent(activity, PdfContentViewActivity.class);
                // File is Serializable, so the File object itself travels in the intent rather
                // than a path string.
                intent.putExtra("file", item);
                intent.putExtra("isComingFromFileConvertFrag", false);
                activity.startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("file", item);
                navigator.openActivity(activity, PreviewGlideSupFilesActivity.class, bundle);
            }
        }

        private void showFileInfo(File folder, View v) {
            FileInfoView fileInfoView = new FileInfoView(activity, false);
            fileInfoView.showFileInfo(activity, folder, false, new ViewerBottomSheet.SheetListener() {
                @Override
                public void onDismissed() {
                    if (bottomSheet != null) {
                        bottomSheet.dismiss();
                    }
                }

                @Override
                public void onFileDeleted(Object file) {
                    // The sheet reports the deleted file as an Object, and it is cast back to
                    // File, which throws if anything else is passed.
                    removeFile((File) file);
                }

                private void removeFile(File file) {
                    // Removal and refresh run before the count is read, so the count already
                    // leaves out the deleted file.
                    removeItem(file);
                    refreshView();
                    int count = getItemCount();
                    Logger.e(TAG, "count : " + count);
                    // When the last item is deleted, a "MyPdfCountZeroAfterDel" event is handed to
                    // EventBus.getDefault().post so other screens can react to the empty list.
                    if (count == 0) {
                        EventBus.getDefault().post(new RefreshEvent("MyPdfCountZeroAfterDel"));
                    }
                }
            });
            // The field is assigned after the listener is built, but onDismissed reads it only
            // when it is called, so it sees this sheet.
            bottomSheet = ViewerBottomSheet.newInstance(fileInfoView);
            bottomSheet.show(activity.getSupportFragmentManager(), "FileInfo");
        }
    }
}
