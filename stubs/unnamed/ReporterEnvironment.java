// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public class ReporterEnvironment {
    public Context appContext;

    public Executor getExecutor() {
        return null;
    }
}
