package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * What every ad manager shares: the ad request, the ad-unit ids, and the two switches that keep
 * ads away (a paid user, or ads turned off in the configuration).
 */
public abstract class BaseAdManager {
    @Inject
    public AdRequestFactory adRequestBuilder;
    @Inject
    public ConfigStore configStore;
    @Inject
    public AppPreferences prefs;
    @Inject
    public AdSettings adSettings;

    private AdConfig loadedAdConfig;

    public BaseAdManager() {
        AppClass.getComponent().inject(this);
    }

    /** The ad-unit ids; built once per manager. */
    public AdConfig getAdConfig() {
        if (loadedAdConfig == null) {
            loadedAdConfig = new AdConfig();
        }
        return loadedAdConfig;
    }

    /** False for a paid user and while the configuration switches ads off. */
    public boolean areAdsAllowed() {
        return !prefs.isPaidVersion() && configStore.isAdsEnabled();
    }
}
