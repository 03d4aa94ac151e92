/*
 * Wraps the platform TopicsManager, taken from the given Context's system services, in a
 * TopicsClient by handing it straight to the superclass constructor.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;

public final class AdTopicsManager extends TopicsClient {

    public AdTopicsManager(Context context) {
        super(topicsManager(context));
    }

    private static TopicsManager topicsManager(Context context) {
        return context.getSystemService(TopicsManager.class);
    }
}
