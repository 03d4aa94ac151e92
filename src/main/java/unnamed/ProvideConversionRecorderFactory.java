/*
 * Exposes ConversionRecorder through a Dagger Factory whose get() forwards to the AppComponent
 * passed to the constructor or to create().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideConversionRecorder(): hands out what the module provides.
 */
public final class ProvideConversionRecorderFactory implements Factory<ConversionRecorder> {
    private final AppComponent module;

    public ProvideConversionRecorderFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public ConversionRecorder get() {
        // Whether callers share one recorder depends on provideConversionRecorder; this class
        // holds no instance of its own.
        return module.provideConversionRecorder();
    }

    public static ProvideConversionRecorderFactory create(AppComponent module) {
        return new ProvideConversionRecorderFactory(module);
    }
}
