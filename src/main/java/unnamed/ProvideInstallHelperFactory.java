/*
 * Exposes InstallHelper to Dagger by wrapping an AppComponent and forwarding every get() to
 * provideInstallHelper.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideInstallHelper(): hands out what the module provides.
 */
public final class ProvideInstallHelperFactory implements Factory<InstallHelper> {
    private final AppComponent module;

    public ProvideInstallHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public InstallHelper get() {
        // Exceptions or a null result from the module pass straight through to the caller.
        return module.provideInstallHelper();
    }

    public static ProvideInstallHelperFactory create(AppComponent module) {
        return new ProvideInstallHelperFactory(module);
    }
}
