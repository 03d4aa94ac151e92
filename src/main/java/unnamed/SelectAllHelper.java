/*
 * Handles a select-all action for a grid list. In the free version it only shows an info dialog.
 * Otherwise it toggles the caller's selection list in place against the grid's items and refreshes
 * the grid.
 */
package unnamed;

import android.widget.Toast;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.util.List;

import javax.inject.Inject;

public class SelectAllHelper {

    @Inject DialogHelper dialogs;
    @Inject AppPreferences appPreferences;
    @Inject AppClass appClass;

    public boolean allSelected;

    public SelectAllHelper() {
        AppClass.getComponent().inject(this);
    }

    /**
     * The toggle is decided by size alone. Equal sizes clear the selection. Otherwise every item
     * is selected: the selection is replaced by all items, each once.
     */
    public void selectAll(GridRecyclerWrapper gridRecyclerWrapper, BaseActivity activity, List selectedItems,
                   String tag) {
        Logger.d(tag, "onSelectAllClick");
        // allSelected mirrors the free-version check, not the selection. It is true exactly when
        // the info dialog path is taken.
        allSelected = appPreferences.isFreeVersion();
        if (allSelected) {
            dialogs.showInfoDialog(activity, R.string.information, R.string.cantSelAllFreeVer);
        } else {
            if (gridRecyclerWrapper == null) {
                return;
            }
            List itemsList = gridRecyclerWrapper.getItems();

            // If either list is null, nothing changes and the grid is not refreshed.
            if (itemsList != null && selectedItems != null) {
                if (selectedItems.size() == itemsList.size()) {
                    selectedItems.clear();
                } else {
                    selectedItems.clear();
                    selectedItems.addAll(itemsList);
                    // The toast appears only when items were added, not when the selection was
                    // cleared.
                    Toast.makeText(appClass, R.string.allFilesSelected, Toast.LENGTH_LONG)
                            .show();
                }
                gridRecyclerWrapper.refreshView();
            }
        }
    }
}
