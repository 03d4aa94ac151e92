// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Handler;

public class gq0 {
    public static Handler n(gq0 owner) {
        return null;
    }
}
