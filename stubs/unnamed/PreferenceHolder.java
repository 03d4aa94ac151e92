// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.SharedPreferences;

public class PreferenceHolder {
    public SharedPreferences getPreferences() {
        return null;
    }
}
