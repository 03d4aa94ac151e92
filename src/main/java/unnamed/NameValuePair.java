/*
 * Carries a name and a tag as a Parcelable in the Play services safe-parcel format, with CREATOR
 * supplied by NameValuePairCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NameValuePair extends AbstractSafeParcelable {
	public static final Parcelable.Creator<NameValuePair> CREATOR = new NameValuePairCreator();

	public final String name;
	public final String tag;

	public NameValuePair(String name, String tag) {
		this.name = name;
		this.tag = tag;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The header position is kept so finishObjectHeader can fill in the object's size. The
		// fields use ids 1 and 2, and because the last argument is false, a null string is skipped
		// rather than written.
		int writePosition = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeString(dest, 1, this.name, false);
		SafeParcelWriter.writeString(dest, 2, this.tag, false);
		SafeParcelWriter.finishObjectHeader(dest, writePosition);
	}
}
