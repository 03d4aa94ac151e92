// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;

public final class AdContexts {
    private AdContexts() {
    }

    public static Context resolve(Context context) {
        return context;
    }
}
