package com.mibenor.psdconverter.storagechanges;

import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;

import java.io.File;

import unnamed.DocItem;
import org.greenrobot.eventbus.EventBus;
import unnamed.Logger;
import unnamed.RefreshEvent;

/**
 * Sheet callbacks for one DocItem, fixed when the info sheet is opened.
 */
public class FileInfoCallback implements ViewerBottomSheet.SheetListener {
    private final MatchingFilesAppDocGridRecycler recycler;
    private final DocItem item;

    @Override
    public void onDismissed() {
        // This closes whichever sheet the recycler stored last.
        if (recycler.bottomSheet != null) {
            recycler.bottomSheet.dismiss();
        }
    }

    public FileInfoCallback(MatchingFilesAppDocGridRecycler recycler, DocItem item) {
        this.recycler = recycler;
        this.item = item;
    }

    @Override
    public void onFileDeleted(Object item) {
        onItemRemoved((File) item);
    }

    /**
     * This removes the DocItem captured in the constructor; the file argument does not pick the
     * item.
     */
    public void onItemRemoved(File file) {
        recycler.removeItem(item);
        recycler.refreshView();
        int count = recycler.getItemCount();
        Logger.log(MatchingFilesAppDocGridRecycler.TAG, "count : " + count);
        // Because the promo cell is counted only when items exist, a count of 0 means no documents
        // are left: the list reloads, as after the trash icon, and shows its empty message.
        if (count == 0) {
            EventBus.getDefault().post(new RefreshEvent("reloadGridFiles"));
        }
    }
}
