package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the list of recently converted files: the CacheManager recents store, keyed by the
 * file's path with its name as the value, which the recent-files screen lists.
 */
public class EventTracker {

    public EventTracker() {
    }

    /**
     * Adds or refreshes one converted file and tells the recent-files screen to reload.
     */
    public void addRecent(String name, String path) {
        CacheManager.getInstance().getRecentCache().put(path, name);
        EventBus.getDefault().post(new RefreshEvent("RefreshRecent"));
    }
}
