package unnamed;

/**
 * One entry of the other-apps list (assets/otherApps.json, or the copy stored under the "otherApps"
 * preference): name, description, icon and store link.
 */
public class PromoApp extends OtherApp {
    String appDesc;

    public String getAppDesc() {
        return appDesc;
    }
}
