/*
 * Parcelable holder for several strings, an Intent, a RemoteCallback and an enabled flag, written
 * in the Google Play services SafeParcel format. The RemoteCallback travels as an IBinder:
 * writeToParcel wraps it with ObjectWrapper, and the full constructor unwraps an IBinder back into
 * the callback. The two shorter constructors fill either the Intent or the strings, leave the rest
 * null, set enabled to false, and both go through the full constructor.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ParcelableIntentData extends AbstractSafeParcelable{

    /**
     * Parcelable requires this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableIntentData> CREATOR = new ParcelableIntentDataCreator();
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;
    public final String imageUrl;
    public final String thumbnailUrl;
    public final String linkUrl;
    public final Intent intent;
    public final RemoteCallback callback;
    public final boolean enabled;

    public ParcelableIntentData(Intent intent, RemoteCallback callback) {
        // The callback is wrapped into an IBinder only for the full constructor to unwrap it
        // again, so the callback field receives the object passed in.
        this(null, null, null, null, null, null, null, intent, ObjectWrapper.wrap(callback).asBinder(), false);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String title = this.title;
        // beginObjectHeader returns the start position that finishObjectHeader needs to close the
        // object. Field ids 2 to 11 must match what ParcelableIntentDataCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, title, false);
        SafeParcelWriter.writeString(parcel, 3, this.subtitle, false);
        SafeParcelWriter.writeString(parcel, 4, this.description, false);
        SafeParcelWriter.writeString(parcel, 5, this.url, false);
        SafeParcelWriter.writeString(parcel, 6, this.imageUrl, false);
        SafeParcelWriter.writeString(parcel, 7, this.thumbnailUrl, false);
        SafeParcelWriter.writeString(parcel, 8, this.linkUrl, false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.intent, flags, false);
        // The callback is written as an IBinder through ObjectWrapper, not as a Parcelable,
        // mirroring how the full constructor reads it.
        SafeParcelWriter.writeIBinder(parcel, 10, ObjectWrapper.wrap(this.callback).asBinder(), false);
        // Booleans carry no null flag, unlike the strings and the Intent above.
        SafeParcelWriter.writeBoolean(parcel, 11, this.enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public ParcelableIntentData(String title, String subtitle, String description, String url, String imageUrl, String thumbnailUrl, String linkUrl, Intent intent, IBinder binder, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.linkUrl = linkUrl;
        this.intent = intent;
        // unwrap returns a plain Object, so the cast throws ClassCastException if the binder wraps
        // something other than a RemoteCallback.
        this.callback = (RemoteCallback) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(binder));
        this.enabled = enabled;
    }

    public ParcelableIntentData(String title, String subtitle, String description, String url, String imageUrl, String thumbnailUrl, String linkUrl, RemoteCallback callback) {
        // Strings-only form: the Intent is null and enabled is false.
        this(title, subtitle, description, url, imageUrl, thumbnailUrl, linkUrl, null, ObjectWrapper.wrap(callback).asBinder(), false);
    }
}
