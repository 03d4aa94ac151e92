package unnamed;

import dagger.MembersInjector;

public abstract class ObjectInjector implements MembersInjector {
    public static void injectField(PreferencesConsumer consumer, AppPreferences appPreferences) {
        consumer.appPreferences = appPreferences;
    }
}
