/*
 * String settings for ad placements, read through getters, plus a FacebookAdModel created on first
 * request. Other code reads a value when it needs it; for example, the rewarded loader reads the
 * reward setting each time it starts a load. A value assigned later is therefore seen on that
 * reader's next read.
 */
package unnamed;

public class AdConfig {
    private FacebookAdModel facebookAdModel;
    /**
     * Each field starts as an empty string rather than null. Package-private access lets other
     * classes in this package fill them in.
     */
    String defAdUnitBanner = "";
    String defAdUnitInt = "";
    String mainBBottom = "";
    String banTop = "";
    String pageBBottom = "";
    String pageBBottomSecLevel = "";
    String intOnNewScreenOpen = "";
    String intOnShareClick = "";
    String splashPerBBottom = "";
    String splashPerMediumRect = "";
    String nativeAdv = "";
    String mediumRectangleB = "";
    String bannerOnScreen = "";
    String openAds = "";
    String rewardVideo = "";
    String rewardInt = "";

    public String getBOnScreen() {
        return this.bannerOnScreen;
    }

    public String getBanTop() {
        return this.banTop;
    }

    public String getDefAdUnitBanner() {
        return this.defAdUnitBanner;
    }

    public String getDefAdUnitInt() {
        return this.defAdUnitInt;
    }

    public String getIntOnNewScreenOpen() {
        return this.intOnNewScreenOpen;
    }

    public String getIntOnShareClick() {
        return this.intOnShareClick;
    }

    public String getMainBBottom() {
        return this.mainBBottom;
    }

    public String getMediumRectangleB() {
        return this.mediumRectangleB;
    }

    public String getNativeAdv() {
        return this.nativeAdv;
    }

    public String getOpenAds() {
        return this.openAds;
    }

    public String getPageBBottom() {
        return this.pageBBottom;
    }

    public String getPageBBottomSecLevel() {
        return this.pageBBottomSecLevel;
    }

    public String getRewardInt() {
        return this.rewardInt;
    }

    public String getRewardVideo() {
        return this.rewardVideo;
    }

    public String getSplashPerBBottom() {
        return this.splashPerBBottom;
    }

    public String getSplashPerMediumRect() {
        return this.splashPerMediumRect;
    }

    /**
     * Creates the model on the first call and returns that same instance on later calls, so
     * changes made through it are shared.
     */
    public FacebookAdModel getFacebookAdModel() {
        if (this.facebookAdModel == null) {
            this.facebookAdModel = new FacebookAdModel();
        }
        return this.facebookAdModel;
    }
}
