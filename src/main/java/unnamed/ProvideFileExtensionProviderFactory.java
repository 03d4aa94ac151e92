/*
 * Adapts the component's FileExtensionProvider method to a Dagger Factory, storing the
 * AppComponent once through the constructor or create() and forwarding each get() to it.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFileExtensionProvider(): hands out what the module provides.
 */
public final class ProvideFileExtensionProviderFactory implements Factory<FileExtensionProvider> {
    private final AppComponent module;

    public ProvideFileExtensionProviderFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FileExtensionProvider get() {
        // Exceptions from the module propagate unchanged to the caller.
        return module.provideFileExtensionProvider();
    }

    public static ProvideFileExtensionProviderFactory create(AppComponent module) {
        return new ProvideFileExtensionProviderFactory(module);
    }
}
