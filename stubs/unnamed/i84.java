// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Parcel;

public abstract class i84 {
    public i84(String descriptor) {
    }

    public abstract boolean J5(int code, Parcel data, Parcel reply, int flags);
}
