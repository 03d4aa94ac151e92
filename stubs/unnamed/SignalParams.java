// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.util.Map;

public interface SignalParams {
    Map getTimingParams();

    Map getMainParams();

    Map getVisibilityParams();
}
