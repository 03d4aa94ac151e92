package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the outside SDKs the app needs before its first screen: the ad SDK, which the ad
 * managers load from later.
 */
public final class AppInitializer {
    private static final String TAG = "AppInitializer";

    private AppInitializer() {
    }

    public static void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MobileAds.initialize(app);
        Logger.log(TAG, "ad SDK initialised");
    }
}
