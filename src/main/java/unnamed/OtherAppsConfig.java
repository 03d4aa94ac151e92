package unnamed;

import java.util.List;

/**
 * The other-apps file (a Gson model of assets/otherApps.json): its version and its apps.
 */
public class OtherAppsConfig {
    int version;
    List<PromoApp> listOtherApp;

    public int getVersion() {
        return version;
    }

    public List<PromoApp> getListOtherApp() {
        return listOtherApp;
    }
}
