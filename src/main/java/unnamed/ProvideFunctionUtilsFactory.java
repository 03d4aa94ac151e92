/*
 * Supplies the FunctionUtils from the utils package to Dagger through a Factory that forwards each
 * get() to the AppComponent captured at construction; create() mirrors the constructor.
 */
package unnamed;

import com.mibenor.psdconverter.utils.FunctionUtils;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFunctionUtils(): hands out what the module provides.
 */
public final class ProvideFunctionUtilsFactory implements Factory<FunctionUtils> {
    /**
     * Not checked for null, so a missing component shows up only when get() is called.
     */
    private final AppComponent module;

    public ProvideFunctionUtilsFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FunctionUtils get() {
        return module.provideFunctionUtils();
    }

    public static ProvideFunctionUtilsFactory create(AppComponent module) {
        return new ProvideFunctionUtilsFactory(module);
    }
}
