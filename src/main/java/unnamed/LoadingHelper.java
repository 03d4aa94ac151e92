package unnamed;

import android.view.View;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;

/**
 * Resets what a previous load left on screen before the next one starts: the "no matching
 * file" message is hidden until the new load decides again.
 */
public class LoadingHelper {

    public void reset(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        View noMatchingFile = activity.findViewById(R.id.linNoMatchingFile);
        if (noMatchingFile != null) {
            noMatchingFile.setVisibility(View.GONE);
        }
    }
}
