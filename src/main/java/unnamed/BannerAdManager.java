package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mibenor.psdconverter.activities.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the banner views of the screens and puts them into their containers. A paid user, or a
 * configuration with ads off, gets no banner view at all. Each banner made for a screen remembers
 * it, so release() can destroy those whose screen has gone.
 */
public class BannerAdManager extends BaseAdManager {
    private static final String TAG = "BannerAdManager";

    private final Map<AdView, WeakReference<Activity>> banners = new LinkedHashMap<>();

    /** The main screen's bottom banner, already loading; null when no ads are allowed. */
    public AdView getMainBannerAd(BaseActivity activity) {
        return createBanner(activity, getAdConfig().getMainBBottom(), AdSize.BANNER, true);
    }

    /** The bottom banner of every other screen, already loading; null when no ads are allowed. */
    public AdView getBannerAd(BaseActivity activity) {
        return createBanner(activity, getAdConfig().getPageBBottom(), AdSize.BANNER, true);
    }

    /** The top banner, already loading; null when no ads are allowed. */
    public AdView getTopBannerAd(BaseActivity activity) {
        return createBanner(activity, getAdConfig().getBanTop(), AdSize.BANNER, true);
    }

    /** Moves the banner into the container (out of any earlier parent) and shows the container. */
    public void addBannerToContainer(LinearLayout container, AdView adView) {
        if (container == null || adView == null) {
            return;
        }
        detach(adView);
        container.addView(adView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
    }

    /** Takes the banner off the screen and destroys it. */
    public void releaseBanner(AdView adView) {
        if (adView == null) {
            return;
        }
        detach(adView);
        adView.destroy();
        synchronized (banners) {
            banners.remove(adView);
        }
    }

    /** Destroys every banner whose screen is finishing, destroyed or gone. */
    public void release() {
        List<AdView> stale = new ArrayList<>();
        synchronized (banners) {
            Iterator<Map.Entry<AdView, WeakReference<Activity>>> iterator = banners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<AdView, WeakReference<Activity>> entry = iterator.next();
                Activity activity = entry.getValue().get();
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    stale.add(entry.getKey());
                    iterator.remove();
                }
            }
        }
        for (AdView adView : stale) {
            detach(adView);
            adView.destroy();
        }
        Logger.d(TAG, "released " + stale.size() + " banner(s)");
    }

    /**
     * A banner view for one ad unit. When load is true its request is sent at once; the result
     * only ever changes the screen's loaded flag.
     */
    protected AdView createBanner(Context context, String adUnitId, AdSize size, boolean load) {
        if (context == null || !areAdsAllowed()) {
            return null;
        }
        // Banners of screens that have gone are dropped first, so they do not pile up.
        release();
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Logger.d(TAG, "banner loaded: " + adUnitId);
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).admobBannerLoaded = true;
                }
            }

            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                Logger.d(TAG, "banner failed to load: " + error);
            }
        });
        if (context instanceof Activity) {
            synchronized (banners) {
                banners.put(adView, new WeakReference<>((Activity) context));
            }
        }
        if (load) {
            adView.loadAd(adRequestBuilder);
        }
        return adView;
    }

    protected void loadBanner(AdView adView) {
        if (adView != null && areAdsAllowed()) {
            adView.loadAd(adRequestBuilder);
        }
    }

    private static void detach(AdView adView) {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
