package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for InterstitialAdManager: each method stores one dependency of the component in its
 * field.
 */
public abstract class InterstitialAdManagerInjector implements MembersInjector<InterstitialAdManager> {

    public static void injectPrefs(InterstitialAdManager instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAdRequestBuilder(InterstitialAdManager instance, AdRequestFactory adRequestBuilder) {
        instance.adRequestBuilder = adRequestBuilder;
    }
}
