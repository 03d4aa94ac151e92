package unnamed;

/**
 * BannerAdManager under the name BaseActivity injects it by (its bannerHelper / bannerAds field).
 */
public class BannerHelper extends BannerAdManager {
}
