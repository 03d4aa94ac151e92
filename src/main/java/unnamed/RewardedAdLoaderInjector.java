package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for RewardedAdLoader: each method stores one dependency of the component in its
 * field.
 */
public abstract class RewardedAdLoaderInjector implements MembersInjector<RewardedAdLoader> {

    public static void injectAdRequestBuilder(RewardedAdLoader instance, AdRequestFactory adRequestFactory) {
        instance.adRequestFactory = adRequestFactory;
    }
}
