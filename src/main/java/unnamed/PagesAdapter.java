package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A pager adapter over a fixed number of pages; getItem builds each page's fragment.
 */
public abstract class PagesAdapter extends FragmentStatePagerAdapter {

    private final int count;

    public PagesAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.count = count;
    }

    @Override
    public abstract Fragment getItem(int position);

    @Override
    public int getCount() {
        return count;
    }
}
