/*
 * Bridges AppComponent.provideFileManager() into the Dagger Factory interface, delegating each
 * get() to the component captured at construction.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFileManager(): hands out what the module provides.
 */
public final class ProvideFileManagerFactory implements Factory<FileManager> {
    /**
     * Final, so the factory stays bound to one component for its whole life.
     */
    private final AppComponent module;

    public ProvideFileManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FileManager get() {
        return module.provideFileManager();
    }

    public static ProvideFileManagerFactory create(AppComponent module) {
        return new ProvideFileManagerFactory(module);
    }
}
