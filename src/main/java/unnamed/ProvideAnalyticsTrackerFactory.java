/*
 * Wraps an AppComponent so an AnalyticsTracker can be obtained as a Dagger Factory; get() forwards
 * to the component, and create() just builds a new instance.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAnalyticsTracker(): hands out what the module provides.
 */
public final class ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final AppComponent module;

    public ProvideAnalyticsTrackerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AnalyticsTracker get() {
        // The factory keeps no copy, so every call reaches the module again.
        return module.provideAnalyticsTracker();
    }

    public static ProvideAnalyticsTrackerFactory create(AppComponent module) {
        return new ProvideAnalyticsTrackerFactory(module);
    }
}
