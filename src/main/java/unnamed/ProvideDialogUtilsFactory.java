/*
 * Exposes DialogUtils to Dagger by forwarding get() to the AppComponent captured by the
 * constructor or create().
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideDialogUtils(): hands out what the module provides.
 */
public final class ProvideDialogUtilsFactory implements Factory<DialogUtils> {
    private final AppComponent module;

    public ProvideDialogUtilsFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public DialogUtils get() {
        // The factory holds no result, so each call asks the module again.
        return module.provideDialogUtils();
    }

    public static ProvideDialogUtilsFactory create(AppComponent module) {
        return new ProvideDialogUtilsFactory(module);
    }
}
