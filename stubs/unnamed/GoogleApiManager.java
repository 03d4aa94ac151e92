// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for com.google.android.gms.common.api.internal.GoogleApiManager (play-services-base, not served here).
package unnamed;

import android.os.Handler;

public class GoogleApiManager {
    public static Handler getHandler(GoogleApiManager owner) {
        return null;
    }
}
