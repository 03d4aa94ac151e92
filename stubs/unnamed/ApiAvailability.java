// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;

public class ApiAvailability {
    public int checkAvailability(Context context) {
        return 0;
    }

    public boolean isResolvable(int errorCode) {
        return false;
    }

    public void showErrorNotification(Context context, int errorCode) {
    }
}
