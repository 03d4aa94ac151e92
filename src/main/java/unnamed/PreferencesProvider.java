package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Provider {
    public final AppComponent module;

    public PreferencesProvider(AppComponent component) {
        super();
        this.module = component;
    }

    public static PreferencesProvider create(AppComponent component) {
        return new PreferencesProvider(component);
    }

    public static PsdFileExporter providePsdFileExporter(AppComponent component) {
        return (PsdFileExporter) Preconditions.checkNotNull(component.providePsdFileExporter());
    }

    @Override
    public PsdFileExporter get() {
        return PreferencesProvider.providePsdFileExporter(this.module);
    }
}
