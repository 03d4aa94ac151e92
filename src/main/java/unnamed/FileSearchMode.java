package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.mibenor.psdconverter.widget.GridRecyclerWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Binds a list screen's search box to its grid. As the user types, the grid shows only the items
 * whose name (or, for supported file types, extension) contains the text, ignoring case; an empty
 * box shows the whole list again. When nothing matches, the "no result" layout replaces the grid,
 * and the share bar (if one was given) hides.
 */
public class FileSearchMode {

    /** What the list holds. */
    public enum Type {
        MATCHING_FILES,
        SUPPORTED_FILES,
        APP_DOCUMENT
    }

    private final LinearLayout gridContent;
    private LinearLayout shareLayout;
    private LinearLayout noResultLayout;
    private GridRecyclerWrapper grid;
    private List allItems;
    private Type type = Type.MATCHING_FILES;

    public FileSearchMode(LinearLayout gridContent) {
        this.gridContent = gridContent;
    }

    public void setupSearch(SearchView searchView, String hint, List items, GridRecyclerWrapper grid, Type type,
                            LinearLayout noResultLayout) {
        this.allItems = items;
        this.grid = grid;
        this.type = type;
        this.noResultLayout = noResultLayout;
        if (searchView == null) {
            return;
        }
        searchView.setQueryHint(hint);
        searchView.setQuery("", false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filter(query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return true;
            }
        });
    }

    /** The share bar shows while the list (and then the search) has results. */
    public void setShareLayout(LinearLayout shareLayout) {
        this.shareLayout = shareLayout;
        setVisible(shareLayout, allItems != null && !allItems.isEmpty());
    }

    /**
     * The grid gets a new list for each search, so the list passed to setupSearch keeps every
     * item.
     */
    @SuppressWarnings("unchecked")
    private void filter(String query) {
        if (grid == null || allItems == null) {
            return;
        }
        String text = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        List shown;
        if (text.isEmpty()) {
            shown = allItems;
        } else {
            shown = new ArrayList();
            for (Object item : allItems) {
                if (nameOf(item).toLowerCase(Locale.getDefault()).contains(text)) {
                    shown.add(item);
                }
            }
        }
        grid.setItems(shown);
        grid.refreshView();
        boolean hasResults = !shown.isEmpty();
        setVisible(noResultLayout, !hasResults);
        setVisible(gridContent, hasResults);
        setVisible(shareLayout, hasResults);
    }

    private String nameOf(Object item) {
        if (item instanceof File) {
            return ((File) item).getName();
        }
        if (type == Type.SUPPORTED_FILES && item instanceof SupportedFileModel) {
            return String.valueOf(((SupportedFileModel) item).getExtensionName());
        }
        if (item instanceof DocItem) {
            String path = ((DocItem) item).getPath();
            return path == null ? "" : new File(path).getName();
        }
        return String.valueOf(item);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
