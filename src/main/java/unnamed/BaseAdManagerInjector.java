package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for BaseAdManager: each method stores one dependency of the component in its
 * field.
 */
public abstract class BaseAdManagerInjector implements MembersInjector<BaseAdManager> {

    public static void injectAdRequestBuilder(BaseAdManager instance, AdRequestFactory adRequestBuilder) {
        instance.adRequestBuilder = adRequestBuilder;
    }

    public static void injectConfigStore(BaseAdManager instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectPrefs(BaseAdManager instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAdSettings(BaseAdManager instance, AdSettings adSettings) {
        instance.adSettings = adSettings;
    }
}
