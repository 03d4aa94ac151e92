/*
 * Makes MatchingHelper available via a Dagger Factory that wraps an AppComponent and forwards
 * every get() to provideMatchingHelper.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideMatchingHelper(): hands out what the module provides.
 */
public final class ProvideMatchingHelperFactory implements Factory<MatchingHelper> {
    /**
     * A null component is not rejected here; it fails with NullPointerException only inside get().
     */
    private final AppComponent module;

    public ProvideMatchingHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public MatchingHelper get() {
        return module.provideMatchingHelper();
    }

    public static ProvideMatchingHelperFactory create(AppComponent module) {
        return new ProvideMatchingHelperFactory(module);
    }
}
