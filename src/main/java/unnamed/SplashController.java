package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mibenor.psdconverter.activities.SplashActivity;

/**
 * Times the splash screen. Once the splash is first drawn, start() waits SPLASH_TIMEOUT_MS and then
 * opens the next screen. While the app-open ad is loading the wait grows (showSplash); when the ad
 * is about to show, the wait is cancelled (onSplashFinished) and the ad's dismissal opens the next
 * screen instead.
 */
public class SplashController {
    public static final long SPLASH_TIMEOUT_MS = 3000;
    public static final long INC_SPLASH_TIMEOUT_MS = 5000;

    private final SplashActivity activity;
    private final LinearLayout content;
    private final ImageView splashImage;
    private final Intent launchIntent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openNextTask = new Runnable() {
        @Override
        public void run() {
            openNext();
        }
    };
    private boolean finished;
    /** The wait start() uses: the longer one once showSplash has asked for it. */
    private long timeoutMs = SPLASH_TIMEOUT_MS;

    /** The activity is told when the content is first about to draw (its onPreDraw calls start()). */
    public SplashController(SplashActivity activity, LinearLayout content, ImageView splashImage, Intent launchIntent) {
        this.activity = activity;
        this.content = content;
        this.splashImage = splashImage;
        this.launchIntent = launchIntent;
        content.getViewTreeObserver().addOnPreDrawListener(activity);
    }

    public ViewTreeObserver getViewTreeObserver() {
        return content.getViewTreeObserver();
    }

    public void start() {
        handler.removeCallbacks(openNextTask);
        handler.postDelayed(openNextTask, timeoutMs);
    }

    /**
     * Keeps the splash up longer, while the app-open ad loads. The app-open ad manager may ask
     * before the first draw (on the process start), so start() then waits the longer time too.
     */
    public void showSplash() {
        if (finished) {
            return;
        }
        timeoutMs = INC_SPLASH_TIMEOUT_MS;
        if (splashImage != null) {
            splashImage.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(openNextTask);
        handler.postDelayed(openNextTask, INC_SPLASH_TIMEOUT_MS);
    }

    /** The splash wait ends without opening anything; the app-open ad takes over. */
    public void onSplashFinished() {
        finished = true;
        handler.removeCallbacks(openNextTask);
    }

    private void openNext() {
        if (finished || activity.isFinishing()) {
            return;
        }
        finished = true;
        if (launchIntent != null && launchIntent.getData() != null) {
            AnalyticsEvents.logDeepLink("FromSplash");
        }
        activity.openMainActivity();
    }
}
