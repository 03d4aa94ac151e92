package unnamed;

import com.mibenor.psdconverter.common.AppClass;

import javax.inject.Inject;

/**
 * The app's tunables. Each value is read from the preferences when asked for, so a stored value
 * replaces the default; nothing here writes them.
 */
public class ConfigStore {
    public static final long DEFAULT_LOAD_DELAY_MS = 300;
    public static final int DEFAULT_MAX_SPLASH_SHOWS = 3;
    public static final int DEFAULT_SWIPE_HINT_MAX_COUNT = 3;
    public static final int DEFAULT_MAX_PAGES_HINT_COUNT = 3;
    public static final long DEFAULT_MIN_TIMEOUT = 3;
    public static final long DEFAULT_MAX_TIMEOUT = 5;
    public static final float DEFAULT_SCALE = 1.5f;
    public static final long DEFAULT_DOWNSCALE_FACTOR = 1;

    @Inject
    AppPreferences prefs;

    public ConfigStore() {
        AppClass.getComponent().inject(this);
    }

    /** False turns on FLAG_SECURE, which blocks screenshots and screen recording. */
    public boolean isScreenCaptureAllowed() {
        return prefs.getBooleanPref("isScreenCaptureAllowed", true);
    }

    /** How many launches a paid user still sees the splash screen. */
    public int getMaxSplashShows() {
        return prefs.getIntPref("maxSplashShows", DEFAULT_MAX_SPLASH_SHOWS);
    }

    /** Whether a list screen asks for the interstitial even while one is already shown. */
    public boolean shouldShowAck() {
        return prefs.getBooleanPref("showAckOnResults", false);
    }

    public boolean isAdsEnabled() {
        return prefs.getBooleanPref("adsEnabled", true);
    }

    /**
     * The wait before a screen starts loading its content, in milliseconds, stored per screen
     * under "loadDelay" + screen name.
     */
    public long getLoadDelayFor(String screen) {
        return prefs.getPreferences().getLong("loadDelay" + screen, getLoadDelayMillis());
    }

    /** The wait for screens without a value of their own. */
    public long getLoadDelayMillis() {
        return prefs.getPreferences().getLong("loadDelay", DEFAULT_LOAD_DELAY_MS);
    }

    /** How many times the image preview's swipe hint is shown before it stays hidden. */
    public int getSwipeHintMaxCount() {
        return prefs.getIntPref("swipeHintMaxCount", DEFAULT_SWIPE_HINT_MAX_COUNT);
    }

    /** How many times the PDF viewer's swipe hint is shown before it stays hidden. */
    public int getMaxPages() {
        return prefs.getIntPref("maxPagesSwipeHintCount", DEFAULT_MAX_PAGES_HINT_COUNT);
    }

    public long getMinTimeout() {
        return prefs.getPreferences().getLong("pdfMinTimeout", DEFAULT_MIN_TIMEOUT);
    }

    public long getMaxTimeout() {
        return prefs.getPreferences().getLong("pdfMaxTimeout", DEFAULT_MAX_TIMEOUT);
    }

    /** The render scale of PDF pages. */
    public double getScale() {
        return prefs.getPreferences().getFloat("pdfScale", DEFAULT_SCALE);
    }

    /** Whether a PDF that cannot be opened in place is retried from a copy in the cache. */
    public boolean isCacheCopyEnabled() {
        return prefs.getBooleanPref("pdfCacheCopyEnabled", true);
    }

    /** Whether pages larger than the screen are rendered at screen size divided by the factor. */
    public boolean isDownscaleEnabled() {
        return prefs.getBooleanPref("pdfDownscaleEnabled", true);
    }

    /** The divisor for downscaled pages; a stored value below 1 counts as 1. */
    public long getDownscaleFactor() {
        return Math.max(1, prefs.getPreferences().getLong("pdfDownscaleFactor", DEFAULT_DOWNSCALE_FACTOR));
    }
}
