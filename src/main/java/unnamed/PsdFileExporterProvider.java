/*
 * Supplies PsdFileExporter to Dagger by asking the AppComponent on every get call; this class
 * keeps no instance of its own.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PsdFileExporterProvider implements Provider {
    public final AppComponent module;

    public PsdFileExporterProvider(AppComponent component) {
        this.module = component;
    }

    public static PsdFileExporterProvider create(AppComponent component) {
        return new PsdFileExporterProvider(component);
    }

    public static PsdFileExporter providePsdFileExporter(AppComponent component) {
        // checkNotNull throws a NullPointerException if the component returns null, so get never
        // yields null.
        return Preconditions.checkNotNull(component.providePsdFileExporter());
    }

    @Override
    public PsdFileExporter get() {
        return PsdFileExporterProvider.providePsdFileExporter(this.module);
    }
}
