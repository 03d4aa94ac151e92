/*
 * Connects AppComponent.provideCleanupHelper() to the Dagger Factory interface; create() and the
 * constructor both just capture the component for later get() calls.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideCleanupHelper(): hands out what the module provides.
 */
public final class ProvideCleanupHelperFactory implements Factory<CleanupHelper> {
    private final AppComponent module;

    public ProvideCleanupHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public CleanupHelper get() {
        // Delegation is direct, so exceptions reach the caller unchanged.
        return module.provideCleanupHelper();
    }

    public static ProvideCleanupHelperFactory create(AppComponent module) {
        return new ProvideCleanupHelperFactory(module);
    }
}
