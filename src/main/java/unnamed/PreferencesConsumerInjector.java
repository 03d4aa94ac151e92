/*
 * Static setter that stores the given AppPreferences in a PreferencesConsumer's appPreferences
 * field, overwriting any earlier value.
 */
package unnamed;

import dagger.MembersInjector;

public abstract class PreferencesConsumerInjector implements MembersInjector {
    public static void injectAppPreferences(PreferencesConsumer consumer, AppPreferences appPreferences) {
        consumer.appPreferences = appPreferences;
    }
}
