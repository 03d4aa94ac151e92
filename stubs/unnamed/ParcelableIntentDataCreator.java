// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableIntentDataCreator implements Parcelable.Creator<ParcelableIntentData> {
    @Override
    public ParcelableIntentData createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public ParcelableIntentData[] newArray(int size) {
        return new ParcelableIntentData[size];
    }
}
