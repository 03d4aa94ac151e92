// Part of the Google Mobile Ads stand-ins (not served here): the one answer every stand-in ad load
// gives. The failure is delivered on the main thread after the call returns, as the SDK does.
package unnamed;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    static AdLoadError error() {
        return new AdLoadError(AdError.ERROR_CODE_NO_FILL, "No fill.", AdError.DOMAIN);
    }

    static void report(Runnable callback) {
        MAIN.post(callback);
    }
}
