/*
 * Dagger factory that answers each get() by calling provideStateCleaner() on the held
 * AppComponent. It stores no result, so whether a StateCleaner is shared is up to that method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideStateCleaner(): hands out what the module provides.
 */
public final class ProvideStateCleanerFactory implements Factory<StateCleaner> {
    private final AppComponent module;

    public ProvideStateCleanerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public StateCleaner get() {
        return module.provideStateCleaner();
    }

    public static ProvideStateCleanerFactory create(AppComponent module) {
        return new ProvideStateCleanerFactory(module);
    }
}
