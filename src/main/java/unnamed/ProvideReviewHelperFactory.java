/*
 * Dagger factory whose get() calls provideReviewHelper() on the AppComponent it holds. It stores
 * nothing between calls, so that method decides whether one ReviewHelper is shared.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideReviewHelper(): hands out what the module provides.
 */
public final class ProvideReviewHelperFactory implements Factory<ReviewHelper> {
    private final AppComponent module;

    public ProvideReviewHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ReviewHelper get() {
        return module.provideReviewHelper();
    }

    public static ProvideReviewHelperFactory create(AppComponent module) {
        return new ProvideReviewHelperFactory(module);
    }
}
