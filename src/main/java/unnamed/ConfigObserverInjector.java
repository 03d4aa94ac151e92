package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for ConfigObserver: each method stores one dependency of the component in its
 * field.
 */
public abstract class ConfigObserverInjector implements MembersInjector<ConfigObserver> {

    public static void injectConfigStore(ConfigObserver instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }
}
