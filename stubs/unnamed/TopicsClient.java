// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.adservices.topics.TopicsManager;

public class TopicsClient {
    public TopicsClient(TopicsManager manager) {
    }
}
