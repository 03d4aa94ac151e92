// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class NameValuePairCreator implements Parcelable.Creator<NameValuePair> {
    @Override
    public NameValuePair createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public NameValuePair[] newArray(int size) {
        return new NameValuePair[size];
    }
}
