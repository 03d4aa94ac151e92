package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentNavigator as the main screen's host of its fragments (MainActivity reads getFragments()
 * to pass activity results on).
 */
public class FragmentHost extends FragmentNavigator {
    public FragmentHost(FragmentActivity activity) {
        super(activity);
    }
}
