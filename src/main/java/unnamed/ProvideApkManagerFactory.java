/*
 * Exposes the ApkManager from an AppComponent as a Dagger Factory, forwarding each get() to the
 * component held in the final field.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideApkManager(): hands out what the module provides.
 */
public final class ProvideApkManagerFactory implements Factory<ApkManager> {
    private final AppComponent module;

    public ProvideApkManagerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ApkManager get() {
        // Whatever the module returns, null included, is passed back unchanged.
        return module.provideApkManager();
    }

    public static ProvideApkManagerFactory create(AppComponent module) {
        return new ProvideApkManagerFactory(module);
    }
}
