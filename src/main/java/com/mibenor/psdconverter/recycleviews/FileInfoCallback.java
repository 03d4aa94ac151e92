/*
 * Listens to the file-info bottom sheet for MatchingFilesGridRecycler. A deletion removes the file
 * from the recycler and redraws it, and a dismissal closes the sheet the recycler last opened.
 */
package com.mibenor.psdconverter.recycleviews;

import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;

import java.io.File;

import unnamed.Logger;
import unnamed.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class FileInfoCallback implements ViewerBottomSheet.SheetListener {
    private final MatchingFilesGridRecycler recycler;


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
        Logger.debug(MatchingFilesGridRecycler.TAG, "count : " + count);
        // Once the last file is gone, subscribers get a RefreshEvent tagged "CountZeroAfterDel".
        // The count comes from the recycler's getItemCount, which adds no promo slot to an empty
        // list.
        if (count == 0) {
            EventBus.getDefault().post(new RefreshEvent("CountZeroAfterDel"));
        }
    }

    public FileInfoCallback(MatchingFilesGridRecycler recycler) {
        this.recycler = recycler;
    }

}
