// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.util.concurrent.Executor;

public class ListenerRegistration {
    public Object key;
    public Executor executor;
}
