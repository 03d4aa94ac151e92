/*
 * Receives events from the file-info bottom sheet opened by CopiedFileGridRecycler. A deleted file
 * is removed from that grid and the view refreshed, and when the count reaches zero a RefreshEvent
 * is posted on the default EventBus; dismissal closes the recycler's stored sheet.
 */
package com.mibenor.psdconverter.common.copiedfiles;

import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import unnamed.Logger;
import unnamed.RefreshEvent;

public class FileInfoCallback implements ViewerBottomSheet.SheetListener {

    private final CopiedFileGridRecycler recycler;

    public FileInfoCallback(CopiedFileGridRecycler recycler) {
        this.recycler = recycler;
    }

    @Override
    public void onFileDeleted(Object file) {
        onFileRemoved((File) file);
    }

    @Override
    public void onDismissed() {
        if (recycler.bottomSheet != null) {
            recycler.bottomSheet.dismiss();
        }
    }

    public void onFileRemoved(File file) {
        recycler.removeItem(file);
        recycler.refreshView();
        // getItemCount counts the promo cell only while files remain, so deleting the last file
        // yields 0.
        int count = recycler.getItemCount();
        Logger.e(CopiedFileGridRecycler.TAG, "count : " + count);
        if (count == 0) {
            EventBus.getDefault().post(new RefreshEvent("CountZeroAfterDel"));

        }
    }
}
