/*
 * Adapts the component's IntentHandler method to a Dagger Factory; the constructor or create()
 * captures the component and get() calls it.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideIntentHandler(): hands out what the module provides.
 */
public final class ProvideIntentHandlerFactory implements Factory<IntentHandler> {
    private final AppComponent module;

    public ProvideIntentHandlerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public IntentHandler get() {
        // Called on each get() with no caching, so sharing depends on the module.
        return module.provideIntentHandler();
    }

    public static ProvideIntentHandlerFactory create(AppComponent module) {
        return new ProvideIntentHandlerFactory(module);
    }
}
