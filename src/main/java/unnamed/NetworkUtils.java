/*
 * Reports connectivity through the application instance's ConnectivityManager. It returns false
 * when the application, the service or an active network is missing, and otherwise the connected
 * state of the active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mibenor.psdconverter.common.AppClass;

/**
 * Whether the device has a connected network, read from ConnectivityManager through the
 * application context.
 */
public final class NetworkUtils {
    /**
     * Holds only static methods, so no instance is built.
     */
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        Context context = AppClass.getInstance();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
