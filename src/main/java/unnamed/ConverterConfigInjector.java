package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for ConverterConfig: each method stores one dependency of the component in its
 * field.
 */
public abstract class ConverterConfigInjector implements MembersInjector<ConverterConfig> {

    public static void injectAppExecutors(ConverterConfig instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectConfigStore(ConverterConfig instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }
}
