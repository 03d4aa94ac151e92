/*
 * Listens to the file-info bottom sheet for NewConvertedFilesGridRecycler. A deletion removes the
 * file from the recycler and redraws it, and a dismissal closes the sheet the recycler last
 * opened.
 */
package com.mibenor.psdconverter.recycleviews;

import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;

import java.io.File;

import unnamed.Logger;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class NewFileInfoCallback implements ViewerBottomSheet.SheetListener {
    private final NewConvertedFilesGridRecycler recycler;


    @Override
    public void onFileDeleted(Object object) {
        // The sheet must pass a File, or the cast throws ClassCastException.
        removeFile((File) object);
    }

    @Override
    public void onDismissed() {
        if (recycler.bottomSheet != null) {
            recycler.bottomSheet.dismiss();
        }
    }

    public void removeFile(File file) {
        recycler.removeItem(file);
        recycler.refreshView();
        final int count = recycler.getItemCount();
        Logger.debug(NewConvertedFilesGridRecycler.TAG, "count : " + count);
        // After the last file is removed, a RefreshEvent tagged "CountZeroAfterDel" goes to
        // EventBus subscribers. The count is the recycler's plain getItemCount, with no extra
        // cells.
        if (count == 0) {
            EventBus.getDefault().post(new RefreshEvent("CountZeroAfterDel"));
        }
    }

    public NewFileInfoCallback(NewConvertedFilesGridRecycler recycler) {
        this.recycler = recycler;
    }

}
