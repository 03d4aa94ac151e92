package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentNavigator under the name CopiedExtActivity uses.
 */
public class FragmentTransactor extends FragmentNavigator {
    public FragmentTransactor(FragmentActivity activity) {
        super(activity);
    }
}
