/*
 * Exposes FileUtils through a Dagger Factory; the constructor or create() records the AppComponent
 * that get() later asks.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFileUtils(): hands out what the module provides.
 */
public final class ProvideFileUtilsFactory implements Factory<FileUtils> {
    private final AppComponent module;

    public ProvideFileUtilsFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FileUtils get() {
        // Failures inside the module method reach the caller directly.
        return module.provideFileUtils();
    }

    public static ProvideFileUtilsFactory create(AppComponent module) {
        return new ProvideFileUtilsFactory(module);
    }
}
