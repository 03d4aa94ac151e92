package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * The default bodies of AppLifecycleObserver's callbacks (the companion a compiler generates for
 * an interface's default methods). An observer that does not handle an event only has it logged.
 */
public final class LifecycleDispatcher {
    private static final String TAG = "LifecycleDispatcher";

    private LifecycleDispatcher() {
    }

    public static void onCreate(AppLifecycleObserver observer, LifecycleOwner owner) {
        log(observer, "onCreate");
    }

    public static void onStart(AppLifecycleObserver observer, LifecycleOwner owner) {
        log(observer, "onStart");
    }

    public static void onResume(AppLifecycleObserver observer, LifecycleOwner owner) {
        log(observer, "onResume");
    }

    public static void onPause(AppLifecycleObserver observer, LifecycleOwner owner) {
        log(observer, "onPause");
    }

    public static void onStop(AppLifecycleObserver observer, LifecycleOwner owner) {
        log(observer, "onStop");
    }

    public static void onDestroy(AppLifecycleObserver observer, LifecycleOwner owner) {
        log(observer, "onDestroy");
    }

    private static void log(AppLifecycleObserver observer, String event) {
        Logger.d(TAG, observer.getClass().getSimpleName() + " " + event);
    }
}
