/*
 * Formats byte counts for display and shows toasts. The previous toast, kept in a static field, is
 * cancelled first so only the latest message stays on screen.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.text.DecimalFormat;

public class ToastUtils {
    public static Toast currentToast;

    public static String formatFileSize(long bytes) {
        // Zero and negative counts return "0" with no unit, which also keeps the logarithm
        // defined.
        if (bytes <= 0) {
            return "0";
        }
        String[] units = {"", "", "", "", ""};
        double size = bytes;
        // Number of 1024-sized steps, used as the unit index
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, digitGroups)) + " " + units[digitGroups];
    }

    public static void showToastWithLength(Context context, String message, boolean longDuration) {
        // A null context is ignored silently.
        if (context == null) {
            return;
        }
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        currentToast = Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        showToastWithLength(context, message, false);
    }
}
