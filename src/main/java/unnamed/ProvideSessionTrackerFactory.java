/*
 * Dagger factory that forwards each get() to provideSessionTracker() on the held AppComponent. It
 * keeps no instance between calls, so that method alone decides whether SessionTracker objects are
 * shared.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideSessionTracker(): hands out what the module provides.
 */
public final class ProvideSessionTrackerFactory implements Factory<SessionTracker> {
    private final AppComponent module;

    public ProvideSessionTrackerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public SessionTracker get() {
        return module.provideSessionTracker();
    }

    public static ProvideSessionTrackerFactory create(AppComponent module) {
        return new ProvideSessionTrackerFactory(module);
    }
}
