package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The debug screen's switches as the rest of the app reads them.
 */
public class DebugHelper {
    @Inject
    AppPreferences prefs;

    public DebugHelper() {
        AppClass.getComponent().inject(this);
    }

    /** Debug toasts show only while the debug screen's "isDebugToastE" box is ticked. */
    public boolean isDebugToastEnabled() {
        return prefs.getBooleanPref("isDebugToastE", false);
    }
}
