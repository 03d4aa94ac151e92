// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class HandlerBase extends Handler {
    public HandlerBase(Looper looper) {
        super(looper);
    }
}
