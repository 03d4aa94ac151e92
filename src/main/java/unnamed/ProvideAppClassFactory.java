/*
 * Lets Dagger obtain the AppClass instance through a Factory by asking the stored AppComponent on
 * every get(); create() mirrors the constructor.
 */
package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideAppClass(): hands out what the module provides.
 */
public final class ProvideAppClassFactory implements Factory<AppClass> {
    /**
     * Set once in the constructor and never checked for null, so a null module fails only when
     * get() runs.
     */
    private final AppComponent module;

    public ProvideAppClassFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public AppClass get() {
        return module.provideAppClass();
    }

    public static ProvideAppClassFactory create(AppComponent module) {
        return new ProvideAppClassFactory(module);
    }
}
