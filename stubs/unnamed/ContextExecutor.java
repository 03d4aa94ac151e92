// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class ContextExecutor {
    public ContextExecutor(Context context, ScheduledExecutorService service) {
    }
}
