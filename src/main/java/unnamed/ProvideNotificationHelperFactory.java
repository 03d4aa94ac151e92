/*
 * Supplies NotificationHelper objects to Dagger through a Factory that defers every get() to the
 * AppComponent captured by the constructor or create().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideNotificationHelper(): hands out what the module provides.
 */
public final class ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
    private final AppComponent module;

    public ProvideNotificationHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public NotificationHelper get() {
        // Exceptions thrown by the module reach the caller unchanged, as no handling is done here.
        return module.provideNotificationHelper();
    }

    public static ProvideNotificationHelperFactory create(AppComponent module) {
        return new ProvideNotificationHelperFactory(module);
    }
}
