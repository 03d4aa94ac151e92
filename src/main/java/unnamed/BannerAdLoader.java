package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The splash screen's two banners (a bottom banner and a medium rectangle), under the names the
 * splash screen calls: the views are made and placed first and loaded together afterwards.
 */
public class BannerAdLoader extends BannerHelper {
    private Activity activity;
    private AdView bottomAdView;
    private AdView osAdView;

    public AdView createBottomAdView(Activity activity) {
        this.activity = activity;
        bottomAdView = createBanner(activity, getAdConfig().getSplashPerBBottom(), AdSize.BANNER, false);
        return bottomAdView;
    }

    /** The medium rectangle for the screen createBottomAdView was given; made once. */
    public AdView getOsAdView() {
        if (osAdView == null) {
            osAdView = createBanner(activity, getAdConfig().getSplashPerMediumRect(), AdSize.MEDIUM_RECTANGLE, false);
        }
        return osAdView;
    }

    public void loadAds(Activity activity) {
        loadBanner(bottomAdView);
        loadBanner(osAdView);
    }
}
