/*
 * Makes FileListSource available via a Dagger Factory that keeps an AppComponent and asks it on
 * each get(); create() is a static shorthand.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFileListSource(): hands out what the module provides.
 */
public final class ProvideFileListSourceFactory implements Factory<FileListSource> {
    private final AppComponent module;

    public ProvideFileListSourceFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FileListSource get() {
        // The module's result, null included, is returned without checks.
        return module.provideFileListSource();
    }

    public static ProvideFileListSourceFactory create(AppComponent module) {
        return new ProvideFileListSourceFactory(module);
    }
}
