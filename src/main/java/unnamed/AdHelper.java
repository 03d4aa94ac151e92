package unnamed;

import com.mibenor.psdconverter.activities.BaseActivity;

/**
 * The banner helper as a screen or a grid holds it; it makes banners like BannerAdManager, for
 * the screen it was built with when it has one.
 */
public class AdHelper extends BannerAdManager {
    public BaseActivity activity;

    public AdHelper() {
    }

    public AdHelper(BaseActivity activity) {
        this.activity = activity;
    }
}
