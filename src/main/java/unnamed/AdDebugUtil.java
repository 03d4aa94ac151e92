package unnamed;

import android.content.Context;
import android.provider.Settings;

public abstract class AdDebugUtil {
    public static void updateAdDebugLogging(Context context) {
        Object obj = AdDebugSettings.lock;
        // Does nothing unless the debugLoggingUpdate flag is on.
        if ((Boolean) AdFeatureFlags.debugLoggingUpdate.getValue()) {
            int developmentSettings;
            try {
                // A missing setting reads as 0. A read error is logged and ends the update.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLogger.error("Fail to determine debug setting.", e);
                return;
            }
            // Fetches only when developer settings are on and debug logging is off. The result is
            // tracked, not awaited.
            if (developmentSettings != 0 && !AdDebugSettings.isDebugLoggingEnabled()) {
                FutureResult e = new DebugSettingsFetcher(context).fetch();
                AdLogger.info("Updating ad debug logging enablement.");
                FutureTracker.track(e, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }
}
