package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for PromoScheduler: each method stores one dependency of the component in its
 * field.
 */
public abstract class PromoSchedulerInjector implements MembersInjector<PromoScheduler> {

    public static void injectConfigStore(PromoScheduler instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }

    public static void injectMoreAppsPromoManager(PromoScheduler instance, MoreAppsPromoManager moreAppsPromoManager) {
        instance.moreAppsPromoManager = moreAppsPromoManager;
    }
}
