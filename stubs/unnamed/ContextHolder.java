// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;

public class ContextHolder {
    public Context getContext() {
        return null;
    }
}
