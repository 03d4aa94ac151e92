package unnamed;

import com.mibenor.psdconverter.activities.BaseActivity;

/**
 * The banner maker under the name a screen or a grid holds it by; it remembers the screen it was
 * built for, when it has one.
 */
public class AdHelper extends AdProvider {
    public BaseActivity activity;

    public AdHelper() {
    }

    public AdHelper(BaseActivity activity) {
        this.activity = activity;
    }
}
