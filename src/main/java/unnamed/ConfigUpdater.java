package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * Writes tunables into the preferences for UiInjector.
 */
public class ConfigUpdater {
    @Inject
    ConfigStore configStore;
    @Inject
    AppPreferences prefs;

    public ConfigUpdater() {
        AppClass.getComponent().inject(this);
    }
}
