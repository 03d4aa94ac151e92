package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The session helper UiInjector gives the main screen and the feedback helper.
 */
public class SessionTracker {
    @Inject
    ConfigStore configStore;
    @Inject
    AppPreferences prefs;

    public SessionTracker() {
        AppClass.getComponent().inject(this);
    }
}
