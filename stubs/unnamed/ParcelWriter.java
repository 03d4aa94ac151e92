// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginObject(Parcel parcel) {
        return 0;
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
    }

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
    }

    public static void finishObject(Parcel parcel, int start) {
    }
}
