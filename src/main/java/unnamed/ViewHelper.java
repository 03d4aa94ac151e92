package unnamed;

import android.view.View;

import com.mibenor.psdconverter.R;

/**
 * Puts a list screen's root view in its loading state: the search bar, the "no search result"
 * panel and the "no files" panel stay hidden until results arrive (BaseFragment.showResults shows
 * the search bar again when there are items).
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setupView(View root) {
        if (root == null) {
            return;
        }
        hide(root, R.id.linSearchLayout);
        hide(root, R.id.idLinNoSearchResult);
        hide(root, R.id.idLinNoFileWithinCategory);
    }

    private static void hide(View root, int id) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
