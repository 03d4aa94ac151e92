package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote-config values. No server is reached: every key answers its built-in default,
 * and a key without a default answers false or 0.
 */
public class RemoteConfig {
    private static final Map<String, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("isShowOpenAdAfterFetch", false);
        DEFAULTS.put("isShowPromoCell", false);
        DEFAULTS.put("openAdsExpireTimeInHours", 4L);
        // The promo rotation period; it must stay above 0, since it is a fixed-rate period.
        DEFAULTS.put("promoChangeTimeInSec", 5L);
        DEFAULTS.put("limitDialogInfoPhoneStorage", 3L);
    }

    public static boolean getBoolean(String key) {
        Object value = DEFAULTS.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    public static long getLong(String key) {
        Object value = DEFAULTS.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }
}
