// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Bundle;

public class BundleDispatcher {
    public static void dispatch(BundleDispatcher owner, Bundle extras, StateSnapshot first,
            StateSnapshot second, long timestamp) {
    }
}
