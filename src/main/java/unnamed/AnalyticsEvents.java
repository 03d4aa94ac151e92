package unnamed;

/**
 * The name most screens use for Analytics: every Analytics helper is reached through it, and it
 * adds the screen call.
 */
public class AnalyticsEvents extends Analytics {

    /** A screen shown; "SplashActivity" is logged as "ScreenSplashActivity". */
    public static void logScreen(String screen) {
        logEventName("Screen" + screen);
    }
}
