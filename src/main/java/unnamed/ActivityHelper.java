package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The per-screen helper UiInjector gives every BaseActivity, with the preferences and the
 * tunables.
 */
public class ActivityHelper {
    @Inject
    AppPreferences prefs;
    @Inject
    ConfigStore configStore;

    public ActivityHelper() {
        AppClass.getComponent().inject(this);
    }
}
