package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mibenor.psdconverter.common.AppClass;

/**
 * The converter screen's single in-content ad: a medium rectangle (primary) or an on-screen banner
 * (secondary). preferPrimary says which one the screen asks for.
 */
public class AdProvider extends BannerAdLoader {
    public boolean preferPrimary = true;

    public AdView createPrimaryAd() {
        return createBanner(AppClass.getInstance(), getAdConfig().getMediumRectangleB(), AdSize.MEDIUM_RECTANGLE, true);
    }

    public AdView createSecondaryAd() {
        return createBanner(AppClass.getInstance(), getAdConfig().getBOnScreen(), AdSize.BANNER, true);
    }

    /** Puts the ad into the layout; visible decides whether the layout shows. */
    public void showAd(LinearLayout adLayout, AdView adView, boolean visible) {
        if (adLayout == null) {
            return;
        }
        adLayout.removeAllViews();
        addBannerToContainer(adLayout, adView);
        adLayout.setVisibility(visible && adView != null ? View.VISIBLE : View.GONE);
    }
}
