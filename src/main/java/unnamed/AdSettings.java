package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The ad switches the debug screen sets: interstitials off ("isIntAdDisabled") and ad debugging
 * ("isDebuggingE", on until switched off).
 */
public class AdSettings {
    @Inject
    AppPreferences prefs;
    @Inject
    GsonUtil gsonUtil;

    public AdSettings() {
        AppClass.getComponent().inject(this);
    }

    public void setIntAdDisabled(boolean disabled) {
        prefs.putBooleanPref("isIntAdDisabled", disabled);
    }

    public boolean isIntAdDisabled() {
        return prefs.getBooleanPref("isIntAdDisabled", false);
    }

    public void setDebugging(boolean debugging) {
        prefs.putBooleanPref("isDebuggingE", debugging);
    }
}
