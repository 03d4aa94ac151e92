package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, per screen class, whether the install-another-app dialog was shown there, so the
 * update check does not put a second dialog over it.
 */
public class DialogRegistry {
    private final Map<String, DialogState> states = new HashMap<>();

    /** The state for the activity's screen, created unshown on first ask. */
    public synchronized DialogState get(Activity activity) {
        String key = activity.getClass().getName();
        DialogState state = states.get(key);
        if (state == null) {
            state = new DialogState();
            states.put(key, state);
        }
        return state;
    }
}
