/*
 * Exposes RecentFilesManager to Dagger through a Factory that wraps an AppComponent, with the
 * constructor or create() capturing it for later get() calls.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideRecentFilesManager(): hands out what the module provides.
 */
public final class ProvideRecentFilesManagerFactory implements Factory<RecentFilesManager> {
    private final AppComponent module;

    public ProvideRecentFilesManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public RecentFilesManager get() {
        // Invoked on every call with nothing cached, so reuse depends on
        // provideRecentFilesManager.
        return module.provideRecentFilesManager();
    }

    public static ProvideRecentFilesManagerFactory create(AppComponent module) {
        return new ProvideRecentFilesManagerFactory(module);
    }
}
