/*
 * Adapts AppComponent.providePsdFileExporter() to the Dagger Factory contract, recording the
 * component once and delegating on each get().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.providePsdFileExporter(): hands out what the module provides.
 */
public final class ProvidePsdFileExporterFactory implements Factory<PsdFileExporter> {
    /**
     * Not null-checked, so a missing component fails only when get() is called.
     */
    private final AppComponent module;

    public ProvidePsdFileExporterFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public PsdFileExporter get() {
        return module.providePsdFileExporter();
    }

    public static ProvidePsdFileExporterFactory create(AppComponent module) {
        return new ProvidePsdFileExporterFactory(module);
    }
}
