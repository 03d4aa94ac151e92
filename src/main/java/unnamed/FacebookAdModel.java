package unnamed;

/**
 * The Audience Network ad-unit ids that AdConfig carries next to its own (a Gson model). None is
 * configured, so each is empty.
 */
public class FacebookAdModel {
    String bannerId = "";
    String interstitialId = "";
    String nativeId = "";
}
