/*
 * Supplies EventTracker to Dagger through a Factory whose get() asks the stored AppComponent.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideEventTracker(): hands out what the module provides.
 */
public final class ProvideEventTrackerFactory implements Factory<EventTracker> {
    private final AppComponent module;

    public ProvideEventTrackerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public EventTracker get() {
        // Whether one tracker is shared across calls is decided by provideEventTracker, since
        // nothing is kept here.
        return module.provideEventTracker();
    }

    public static ProvideEventTrackerFactory create(AppComponent module) {
        return new ProvideEventTrackerFactory(module);
    }
}
