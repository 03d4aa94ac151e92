/*
 * Dagger factory that answers each get() with provideSessionManager() from the AppComponent it was
 * built with. It caches nothing, so whether callers share one SessionManager is decided there.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideSessionManager(): hands out what the module provides.
 */
public final class ProvideSessionManagerFactory implements Factory<SessionManager> {
    private final AppComponent module;

    public ProvideSessionManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public SessionManager get() {
        return module.provideSessionManager();
    }

    public static ProvideSessionManagerFactory create(AppComponent module) {
        return new ProvideSessionManagerFactory(module);
    }
}
