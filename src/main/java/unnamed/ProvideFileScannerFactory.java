/*
 * Supplies FileScanner objects to Dagger by wrapping an AppComponent and forwarding get() to its
 * provideFileScanner method.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFileScanner(): hands out what the module provides.
 */
public final class ProvideFileScannerFactory implements Factory<FileScanner> {
    private final AppComponent module;

    public ProvideFileScannerFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FileScanner get() {
        // Invoked afresh on every call; whether scanners are shared is up to the module.
        return module.provideFileScanner();
    }

    public static ProvideFileScannerFactory create(AppComponent module) {
        return new ProvideFileScannerFactory(module);
    }
}
