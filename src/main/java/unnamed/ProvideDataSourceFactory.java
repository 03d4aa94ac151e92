/*
 * Bridges AppComponent.provideDataSource() into a Dagger Factory, with create() offered as a
 * static way to build one.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideDataSource(): hands out what the module provides.
 */
public final class ProvideDataSourceFactory implements Factory<DataSource> {
    private final AppComponent module;

    public ProvideDataSourceFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public DataSource get() {
        // Forwards unchanged, passing any exception or null result to the caller.
        return module.provideDataSource();
    }

    public static ProvideDataSourceFactory create(AppComponent module) {
        return new ProvideDataSourceFactory(module);
    }
}
