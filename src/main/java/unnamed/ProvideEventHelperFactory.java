/*
 * Turns the component's EventHelper provider method into a Dagger Factory, where create() and the
 * constructor capture the component used by get().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideEventHelper(): hands out what the module provides.
 */
public final class ProvideEventHelperFactory implements Factory<EventHelper> {
    private final AppComponent module;

    public ProvideEventHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public EventHelper get() {
        // Delegates each time without caching.
        return module.provideEventHelper();
    }

    public static ProvideEventHelperFactory create(AppComponent module) {
        return new ProvideEventHelperFactory(module);
    }
}
