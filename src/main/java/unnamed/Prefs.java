package unnamed;

import android.content.Context;

/**
 * UiInjector's name for the app's preferences. The module builds one instance and hands it out
 * under this name and as AppPreferences; being a Preferences as well, it also fills the field
 * MatchingFilesController injects under that name.
 */
public class Prefs extends Preferences {
    public Prefs(Context context) {
        super(context);
    }
}
