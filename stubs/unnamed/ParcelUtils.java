// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for the parcel helper that each Google Play services library carries in its internal package.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void finishRead(Parcel parcel) {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }

    public static void writeBinder(Parcel parcel, ResultHolder value) {
    }
}
