package unnamed;

/**
 * BannerAdManager under the name BaseActivity injects it by (its bannerHelper field).
 * The banner names form one line of subclasses (BannerAdManager, BannerHelper, BannerAdLoader,
 * AdProvider, AdHelper), so the last of them fits every banner slot.
 */
public class BannerHelper extends BannerAdManager {
}
