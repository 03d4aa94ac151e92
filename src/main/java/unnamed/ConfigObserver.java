/*
 * Gets the shared ConfigStore into its configStore field during construction, through the app
 * component.
 */
package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * Watches the tunables for UiInjector.
 */
public class ConfigObserver {
    @Inject
    ConfigStore configStore;

    public ConfigObserver() {
        AppClass.getComponent().inject(this);
    }
}
