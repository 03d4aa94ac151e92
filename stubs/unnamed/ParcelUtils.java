// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void finishRead(Parcel parcel) {
    }
}
