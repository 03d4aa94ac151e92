/*
 * Shows a file's details (name, size, last-modified time, absolute path) in an inflated panel with
 * share and delete buttons. Each constructor ends in initLayout, so the injected helpers exist
 * before showFileInfo runs. showFileInfo posts a banner-pause event, logs analytics, fills the
 * rows and attaches the button handlers. Delete asks for confirmation first; its "yes" callback
 * removes the file, posts a grid refresh event, shows a toast and reports the file to the
 * SheetListener.
 */
package com.mibenor.psdconverter.helpers.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;

import java.io.File;

import javax.inject.Inject;

import unnamed.AnalyticsEvents;
import unnamed.AppPreferences;
import unnamed.DateFormatter;
import unnamed.DialogHelper;
import unnamed.FileNameHelper;
import unnamed.Logger;
import unnamed.RefreshEvent;
import unnamed.ShareHelper;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;

public class FileInfoView extends FrameLayout {

    @Inject
    DialogHelper dialogHelper;
    @Inject
    AppPreferences prefs;
    @Inject
    ShareHelper shareHelper;
    @Inject
    FileNameHelper fileKeyProvider;

    /**
     * Read only in showFileInfo: false hides the location row, while true leaves the row as the
     * layout defines it. Views built from XML keep the default of true.
     */
    public boolean showLocationRow = true;

    public FileInfoView(Context context, boolean showLocationRow) {
        super(context);
        this.showLocationRow = showLocationRow;
        initLayout();
    }

    public FileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public FileInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Injection runs before inflation because the logging methods and click handlers use the
     * injected fields.
     */
    public final void initLayout() {
        AppClass.getComponent().inject(FileInfoView.this);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_file_info, this, true);
    }

    public final void logInfoClick(File file){
        if (file != null) {
            // Each click logs two events: one whose name ends with the file's key and one shared
            // total counter.
            AnalyticsEvents.logGenericEvent("InfoBtnClickedFor" + fileKeyProvider.getFileKey(file));
            AnalyticsEvents.logGenericEvent("InfoBtnClickedTotalCount");
        }
    }

    public final void logActivityClick(Activity activity){
        if (activity != null) {
            AnalyticsEvents.logGenericEvent("InfoBtnClickedFromAck" + activity.getClass().getSimpleName());
        }
    }

    public final void logDeleteClick(File file){
        if (file != null) {
            AnalyticsEvents.logGenericEvent("InfoViewDeleteBClickedFor" + fileKeyProvider.getFileKey(file));
        }
    }


    public void showFileInfo(final Activity activity, final File file,
                             boolean isShareAllowed, final ViewerBottomSheet.SheetListener listener) {
        // A null file returns before the pause event is posted, so nothing needs a matching
        // resume.
        if (file == null) {
            Logger.error("tag", "return");
            return;
        }
        // Ask the banner ad to pause while the file info is shown
        EventBus.getDefault().post(new RefreshEvent("pauseBannerAd"));

        logInfoClick(file);
        logActivityClick(activity);

        TextView fileTitle = findViewById(R.id.txt_file_name);
        TextView fileSize = findViewById(R.id.txt_size);
        TextView fileDateMod = findViewById(R.id.txt_last_modified);
        TextView fileLoc = findViewById(R.id.txt_location);
        ImageView fileShare = findViewById(R.id.img_share);
        ImageView fileDelete = findViewById(R.id.img_delete);
        // Share visibility is set again on every call, so reusing the view with a different flag
        // switches the button either way.
        fileShare.setVisibility(isShareAllowed ? VISIBLE : GONE);
        LinearLayout linLocationRow = findViewById(R.id.linLocationRow);

        long lastModified = file.lastModified();
        final String title = file.getName();
        final long len = file.length();
        final String path = file.getAbsolutePath();

        fileTitle.setText(title);
        fileSize.setText(ToastUtils.formatFileSize(len));
        // Day-month-year order with 24-hour time.
        fileDateMod.setText(DateFormatter.formatDate("EEE, dd-MM-yyyy HH:mm:ss", lastModified));
        fileLoc.setText(path);

        if(!showLocationRow){
            linLocationRow.setVisibility(GONE);
        }

        // Handlers are replaced on each call, so they always act on the file, activity and
        // listener passed most recently.
        fileDelete.setOnClickListener(v -> confirmDelete(file, activity, listener, v));

        fileShare.setOnClickListener(v -> shareFile(title, file, path, activity, listener, v));
    }

    private void shareFile(String title, File file, String path, Activity activity, ViewerBottomSheet.SheetListener listener, View v) {
        shareHelper.shareFile(title, file, path, activity, listener);
    }

    private void confirmDelete(File file, Activity activity, ViewerBottomSheet.SheetListener listener, View v) {
        logDeleteClick(file);
        // Only the "yes" button has an action; "no" and the remaining options are passed as null.
        dialogHelper.showConfirmDialog(activity, null,
                getContext().getString(R.string.delete_file_prompt),
                getContext().getString(R.string.yes), () -> FileInfoView.this.deleteFile(file, listener),
                getContext().getString(R.string.no),
                null, null, null);

        // onDismissed fires right after the dialog is shown, not after the user picks an answer.
        if (listener != null) {
            listener.onDismissed();
        }
    }


    private void deleteFile(File file, ViewerBottomSheet.SheetListener listener) {
        // When File.delete returns false, nothing further happens: no event, no toast and no
        // callback.
        boolean deleted = file.delete();
        if (deleted) {
            // Tell the grid that an item was removed
            EventBus.getDefault().post(new RefreshEvent("gridItemDeleted"));
            ToastUtils.showToast(getContext(), getContext().getString(R.string.file_delete_successfully));

            if (listener != null) {
                listener.onFileDeleted(file);
            }
        }
    }
}
