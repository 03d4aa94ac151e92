/*
 * Shows converted files in a two-column grid with a multi-select checkbox on each cell. Each cell
 * resolves its file's type through FileNameHelper. A PDF shows the image from
 * FunctionUtils.getFileByIndex(file, 0), or a default icon, and opens in PdfContentViewActivity.
 * Any other file is loaded by Glide as is and opens in PreviewGlideSupFilesActivity through
 * Navigator. Checked state lives in selectedFiles, which CheckBoxAdHelper also receives. The info
 * button opens a ViewerBottomSheet whose NewFileInfoCallback removes deleted files.
 */
package com.mibenor.psdconverter.recycleviews;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import com.mibenor.psdconverter.widget.AppRecycler;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AdHelper;
import unnamed.CheckBoxAdHelper;
import unnamed.ConfigStore;
import unnamed.FileNameHelper;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class NewConvertedFilesGridRecycler extends GridRecyclerWrapper<File> {
    public static final String TAG = "com.mibenor.psdconverter.recycleviews.NewConvertedFilesGridRecycler";
    public BaseActivity activity;

    @Inject
    FunctionUtils functionUtils;
    @Inject
    Navigator navigator;
    @Inject
    ConfigStore configStore;
    @Inject
    FileNameHelper fileTypeResolver;

    public ViewerBottomSheet bottomSheet;


    /**
     * A raw list, shared by reference with CheckBoxAdHelper.bindCheckBox and returned by
     * getListSelectedFiles. bindFile checks membership with contains, so File.equals, which
     * compares pathnames, decides which boxes show as ticked.
     */
    public List selectedFiles;
    public AdHelper adHelper;
    /**
     * Starts as the constructor argument, but each bindFile call overwrites it with the type of
     * the file just bound.
     */
    public String fileType;
    public boolean showAds = false;
    public CheckBoxAdHelper checkBoxAdHelper;

    public NewConvertedFilesGridRecycler(final BaseActivity activity, String fileType) {
        super(AppClass.getInstance());
        AppClass.getComponent().inject(this);
        this.activity = activity;
        this.fileType = fileType;
        selectedFiles = new ArrayList<>();
        adHelper = new AdHelper(activity);
        // The ads setting is read once, when the adapter is built.
        showAds = configStore.isAdsEnabled();
        checkBoxAdHelper = new CheckBoxAdHelper();
        setIItemsObserverListener(new AppRecycler.IItemsObserverListener() {
            @Override
            public void onItemCountChanged(int count) {

            }

            @Override
            public void onItemsEmpty() {
                // Posts the same "CountZeroAfterDel" tag that NewFileInfoCallback posts after the
                // last file is deleted.
                EventBus.getDefault().post(new RefreshEvent("CountZeroAfterDel"));
            }
        });
    }


    @Override
    public void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, File item) {
        Logger.debug(TAG, "bindGridViewHolder() start ");

        ConvertedFileViewHolder viewHolder = (ConvertedFileViewHolder) holder;
        viewHolder.bindFile(item);
        Logger.debug(TAG, "bindGridViewHolder() end ");
    }


    public void clearSelection() {
        // Keeps the same list object and only empties it, so anyone holding it through
        // getListSelectedFiles sees it empty. The redraw then unticks every box.
        this.selectedFiles.clear();
        refreshView();
    }

    @Override
    public RecyclerView.ViewHolder getGridItemViewHolder(int viewType) {
        View view = LayoutInflater.from(AppClass.getInstance()).inflate(R.layout.adapter_files_within_folder, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ConvertedFileViewHolder(view);
    }

    @Override
    public int getItemCount() {

        int count = super.getItemCount();
        Logger.debug(TAG, "count: " + count);
        return count;
    }

    /**
     * Returns the live selection list, not a copy.
     */
    public List<File> getListSelectedFiles() {
        return selectedFiles;
    }

    @Override
    public int gridColumns() {
        return 2;
    }

    /**
     * Forwards the flag to CheckBoxAdHelper, which handles the checkbox ads.
     */
    public void setIsIntAdDisplayedOnChkBox(boolean value) {
        checkBoxAdHelper.setIntAdDisplayed(value);
    }

    public class ConvertedFileViewHolder extends RecyclerView.ViewHolder {

        public TextView fileExtensionView;
        public ImageView thumbnailView;
        public ImageView infoButton;
        public CheckBox checkBox;

        public ConvertedFileViewHolder(View itemView) {
            super(itemView);
            fileExtensionView = itemView.findViewById(R.id.txtFileExtensionName);
            thumbnailView = itemView.findViewById(R.id.imgDoc);
            infoButton = itemView.findViewById(R.id.img_info);
            checkBox = itemView.findViewById(R.id.idChk);
        }

        private void openFile(boolean isForPdf, final File convertedFile, final View view) {
            if (isForPdf) {
                // A PDF goes through an explicit Intent with the File as an extra. Any other file
                // goes through Navigator in a Bundle, under the same "file" key.
                Intent intent =
                        new Intent(activity, PdfContentViewActivity.class);
                intent.putExtra("file", convertedFile);
                intent.putExtra("isComingFromFileConvertFrag", false);
                activity.startActivity(intent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("file", convertedFile);
                navigator.openActivity(activity, PreviewGlideSupFilesActivity.class, bundle);
            }
        }

        private void showFileInfo(File file, View view) {
            FileInfoView infoView = new FileInfoView(activity, true);
            infoView.showFileInfo(activity, file, false, new NewFileInfoCallback(NewConvertedFilesGridRecycler.this));
            bottomSheet = ViewerBottomSheet.newInstance(infoView);
            bottomSheet.show(activity.getSupportFragmentManager(), "FileInfo");
        }

        public void bindFile(File file) {
            Logger.debug(TAG, "setData() start ");

            Logger.debug(TAG, "Folder name:" + file.getName());
            // The type is resolved on every bind because cells are recycled. The comparison
            // ignores case, so "pdf" and "PDF" both open as PDFs.
            fileType = fileTypeResolver.getFileType(file);
            boolean isForPdf = "PDF".equalsIgnoreCase(fileType);

            fileExtensionView.setText(file.getName());

            // Set on every bind, so a recycled cell never keeps the tick of the file it showed
            // before.
            if (selectedFiles.contains(file)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            if (isForPdf) {
                File source;
                // Index 0 of getFileByIndex becomes the thumbnail. A null result falls back to the
                // bundled PDF icon.
                source = functionUtils.getFileByIndex(file, 0);
                if (source != null) {
                    // Glide.with(activity) ties these loads to the activity lifecycle.
                    Glide.with(activity)
                            .load(source)
                            .into(thumbnailView);
                } else {
                    Glide.with(activity).load(R.drawable.ic_pdf_default).into(thumbnailView);
                }

            } else {
                Glide.with(activity)
                        .load(file)
                        .into(thumbnailView);

            }
            // Receives the same selectedFiles list that this method reads, together with the bound
            // file.
            checkBoxAdHelper.bindCheckBox(checkBox, activity, selectedFiles, TAG, file);
            // Both listeners capture this bind's file and PDF flag, and they are replaced on the
            // next bind.
            itemView.setOnClickListener(v -> openFile(isForPdf, file, v));
            infoButton.setOnClickListener(view -> showFileInfo(file, view));
            Logger.debug(TAG, "setData() end ");
        }
    }

}
