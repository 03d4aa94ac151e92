// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils2 {
    private ParcelUtils2() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }

    public static void writeBinder(Parcel parcel, ResultHolder value) {
    }
}
