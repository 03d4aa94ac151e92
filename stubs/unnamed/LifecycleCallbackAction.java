// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.app.Application;

public interface LifecycleCallbackAction {
    void saveInstanceState(Application.ActivityLifecycleCallbacks callbacks);
}
