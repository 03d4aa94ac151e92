/*
 * Routes binder calls under the descriptor given to the constructor: code 1 reads a string for
 * onMessage, and code 2 calls onClose. Unknown codes return false with no reply written.
 */
package unnamed;

import android.os.Parcel;

public abstract class H5AdsManagerStub extends BinderStub implements H5AdsManagerInterface {
	public H5AdsManagerStub() {
		super( "com.google.android.gms.ads.internal.h5.client.IH5AdsManager" );
	}

	@Override
	public final boolean dispatchTransaction( int transactionCode, Parcel data, Parcel reply, int flags ) {
		switch ( transactionCode ) {
			case 1:
				String js = data.readString();
				ParcelUtils.finishRead( data );
				this.onMessage( js );
				break;
			case 2:
				this.onClose();
				break;
			default:
				return false;
		}

		reply.writeNoException();
		return true;
	}
}
