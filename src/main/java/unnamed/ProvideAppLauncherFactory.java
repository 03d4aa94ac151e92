/*
 * Supplies AppLauncher objects to Dagger by forwarding get() to the AppComponent captured at
 * construction time.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAppLauncher(): hands out what the module provides.
 */
public final class ProvideAppLauncherFactory implements Factory<AppLauncher> {
    private final AppComponent module;

    public ProvideAppLauncherFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AppLauncher get() {
        // Called afresh on every get(), so instance reuse is decided by the module method, not
        // here.
        return module.provideAppLauncher();
    }

    public static ProvideAppLauncherFactory create(AppComponent module) {
        return new ProvideAppLauncherFactory(module);
    }
}
