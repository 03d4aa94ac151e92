/*
 * Extends DialogRegistry with resources, preferences and an app launcher, which the constructor
 * fills from the app-wide component.
 */
package unnamed;

import android.content.res.Resources;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * DialogRegistry as UiInjector provides it (InAppUpdateController's dialogRegistry).
 */
public class SessionHelper extends DialogRegistry {
    @Inject
    Resources resources;
    @Inject
    AppPreferences prefs;
    @Inject
    AppLauncher appLauncher;

    public SessionHelper() {
        // Injection runs inside the constructor, so the fields are set before it returns.
        AppClass.getComponent().inject(this);
    }
}
