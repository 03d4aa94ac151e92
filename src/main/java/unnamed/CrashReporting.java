package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's crash-report calls, handed on to the crash-report SDK. A message is a breadcrumb; a
 * Throwable is a non-fatal report.
 */
public final class CrashReporting {
    private static final String TAG = "CrashReporting";

    private CrashReporting() {
    }

    public static void log(String message) {
        Logger.w(TAG, message);
        FirebaseCrashlytics.getInstance().log(String.valueOf(message));
    }

    public static void reportNonFatal(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Logger.e(TAG, "non-fatal", throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
