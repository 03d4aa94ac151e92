// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Parcel;

public class ParcelPayload {
    public ParcelPayload(Parcel parcel) {
    }
}
