package unnamed;

/**
 * The name most screens use for Analytics: every Analytics helper is reached through it, and it
 * adds the screen and track calls.
 */
public class AnalyticsEvents extends Analytics {

    /** A screen shown; "SplashActivity" is logged as "ScreenSplashActivity". */
    public static void logScreen(String screen) {
        logEventName("Screen" + screen);
    }

    public static void trackScreen(String screen) {
        logScreen(screen);
    }

    public static void trackEvent(String event) {
        logTrackEvent(event);
    }
}
