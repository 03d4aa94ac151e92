/*
 * Adapts the component's FolderPresenter provider method to Dagger's Factory type, so presenters
 * are obtained through get() from the stored AppComponent.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for AppComponent.provideFolderPresenter(): hands out what the module provides.
 */
public final class ProvideFolderPresenterFactory implements Factory<FolderPresenter> {
    private final AppComponent module;

    public ProvideFolderPresenterFactory(AppComponent module) {
        this.module = module;
    }

    @Override
    public FolderPresenter get() {
        // Nothing is cached, so each call returns whatever the module gives at that moment.
        return module.provideFolderPresenter();
    }

    public static ProvideFolderPresenterFactory create(AppComponent module) {
        return new ProvideFolderPresenterFactory(module);
    }
}
