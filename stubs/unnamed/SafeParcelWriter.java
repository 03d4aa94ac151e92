// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Parcel;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(Parcel parcel) {
        return 0;
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }
}
