package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The screens' event-bus helper. When the main screen goes, release drops any sticky event still
 * held for a later subscriber, so a new session starts without stale refresh events.
 */
public class EventHelper {

    public void release() {
        EventBus.getDefault().removeAllStickyEvents();
    }
}
