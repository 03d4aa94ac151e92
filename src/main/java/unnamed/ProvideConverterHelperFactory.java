/*
 * Supplies ConverterHelper to Dagger by wrapping an AppComponent and forwarding every get() to
 * provideConverterHelper; create() is a thin static entry point.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideConverterHelper(): hands out what the module provides.
 */
public final class ProvideConverterHelperFactory implements Factory<ConverterHelper> {
    /**
     * Never null-checked, so a null component surfaces only inside get().
     */
    private final AppComponent module;

    public ProvideConverterHelperFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ConverterHelper get() {
        return module.provideConverterHelper();
    }

    public static ProvideConverterHelperFactory create(AppComponent module) {
        return new ProvideConverterHelperFactory(module);
    }
}
