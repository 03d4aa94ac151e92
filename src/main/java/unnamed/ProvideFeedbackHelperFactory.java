/*
 * Bridges AppComponent.provideFeedbackHelper() to Dagger's Factory type; the component given at
 * construction serves every later get().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFeedbackHelper(): hands out what the module provides.
 */
public final class ProvideFeedbackHelperFactory implements Factory<FeedbackHelper> {
    private final AppComponent module;

    public ProvideFeedbackHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FeedbackHelper get() {
        // Passes back the module's result untouched, null or exception included.
        return module.provideFeedbackHelper();
    }

    public static ProvideFeedbackHelperFactory create(AppComponent module) {
        return new ProvideFeedbackHelperFactory(module);
    }
}
