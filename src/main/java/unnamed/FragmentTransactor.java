package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentNavigator under the name CopiedExtActivity, FileConverterActivity and
 * MatchingFilesActivity use.
 */
public class FragmentTransactor extends FragmentNavigator {
    public FragmentTransactor(FragmentActivity activity) {
        super(activity);
    }
}
