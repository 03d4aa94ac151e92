package unnamed;

/**
 * One of the developer's other apps as the horizontal strip shows it (a Gson model of an entry in
 * assets/otherApps.json). PromoApp is the full entry.
 */
public class OtherApp {
    String appName;
    String iconUrl;
    String playStoreLink;

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPlayStoreLink() {
        return playStoreLink;
    }
}
