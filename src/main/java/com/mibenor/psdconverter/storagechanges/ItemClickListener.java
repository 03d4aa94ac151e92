/*
 * Turns a tap on a grid cell into opening that document. It maps the adapter position to a list
 * entry and skips the promo cell. It then shows a wait dialog and loads the file on an io thread
 * through the owner's fileLoader. Back on the main thread it either opens the file with fileOpener
 * or shows the owner's error dialog, dismissing the progress dialog in both cases.
 */
package com.mibenor.psdconverter.storagechanges;

import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.widget.AppRecycler;

import java.io.File;

import unnamed.CrashReporting;
import unnamed.DocItem;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ItemClickListener implements AppRecycler.IRecyclerItemClicked {
    private final MatchingFilesAppDocGridRecycler owner;
    @Override
    public void onItemClicked(int adapterPosition, Object item, View v) {
        onItemClick(adapterPosition, (DocItem) item, v);
    }

    public ItemClickListener(MatchingFilesAppDocGridRecycler matchingFilesAppDocGridRecycler) {
        this.owner = matchingFilesAppDocGridRecycler;
    }

    public void onItemClick(int adapterPosition, DocItem item, View v) {
        // With the promo cell on, position 1 is the promo itself, so a tap there does nothing.
        if (owner.hasPromoCell() && adapterPosition == 1) {
            Logger.log(MatchingFilesAppDocGridRecycler.TAG, "return");
            return;
        }
        // The promo cell pushes every later document one slot down: with the promo on, adapter
        // position 3 reads list index 2. Position 0 keeps the item that was passed in.
        if (adapterPosition != 0) {
            if (owner.hasPromoCell()) {
                item = owner.getItems().get(adapterPosition - 1);
            }
        }

        owner.showProgress(owner.activity.getString(R.string.plsWait));
        // Path and key are read here so the error handler still has them if the async load fails.
        String path = item.getPath();
        String fileKey = item.getFileKey();
        owner.fileLoader.load(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::openFile,
                        throwable -> onLoadError(path, fileKey, throwable)
                );
    }

    private void openFile(File file) {
        owner.dismissProgress();
        owner.fileOpener.openFile(owner.activity, file);
    }

    private void onLoadError(String path, String fileKey, Throwable throwable) {
        owner.dismissProgress();
        CrashReporting.reportNonFatal(throwable);
        Logger.error(MatchingFilesAppDocGridRecycler.TAG, "onError", throwable);
        owner.showFileError(path, fileKey, throwable);
        throwable.printStackTrace();
    }
}
