/*
 * Wraps AppComponent so Dagger can request a ConverterLauncher through a Factory; the constructor
 * saves the component and get() asks it on demand.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideConverterLauncher(): hands out what the module provides.
 */
public final class ProvideConverterLauncherFactory implements Factory<ConverterLauncher> {
    private final AppComponent module;

    public ProvideConverterLauncherFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ConverterLauncher get() {
        // Nothing is cached between calls, so each get() reruns the module method.
        return module.provideConverterLauncher();
    }

    public static ProvideConverterLauncherFactory create(AppComponent module) {
        return new ProvideConverterLauncherFactory(module);
    }
}
