package unnamed;

import dagger.MembersInjector;

/**
 * Members injector for FeedbackHelper: each method stores one dependency of the component in its
 * field.
 */
public abstract class FeedbackHelperInjector implements MembersInjector<FeedbackHelper> {

    public static void injectSessionTracker(FeedbackHelper instance, SessionTracker sessionTracker) {
        instance.sessionTracker = sessionTracker;
    }

    public static void injectConfigStore(FeedbackHelper instance, ConfigStore configStore) {
        instance.configStore = configStore;
    }
}
