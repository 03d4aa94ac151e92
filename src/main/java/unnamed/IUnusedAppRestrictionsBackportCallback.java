/*
 * Defines a binder callback that carries two flags about permission revocation for an app. Stub
 * turns the two ints of transaction 1 into booleans for the callback, and Proxy writes the same
 * two ints and sends them one-way. asInterface uses the local object when the binder lives in this
 * process and wraps it in a Proxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUnusedAppRestrictionsBackportCallback extends IInterface {
	void onIsPermissionRevocationEnabledForAppResult( boolean success, boolean isEnabled );

	abstract class Stub extends Binder implements IUnusedAppRestrictionsBackportCallback {
		public Stub() {
			this.attachInterface( this, "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback" );
		}

		public static IUnusedAppRestrictionsBackportCallback asInterface( IBinder binder ) {
			if ( binder == null ) {
				return null;
			}
			else {
				IInterface iinterface = binder.queryLocalInterface( "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback" );
				// A local object is returned directly, skipping parceling; any other binder gets a
				// Proxy.
				return iinterface != null && iinterface instanceof IUnusedAppRestrictionsBackportCallback ? (IUnusedAppRestrictionsBackportCallback) iinterface : new Proxy( binder );
			}
		}

		@Override
		public boolean onTransact( int code, Parcel data, Parcel reply, int flags ) throws RemoteException {
			// Only call codes from 1 to 16777215 must carry the interface token; the descriptor
			// query handled below does not.
			if ( code >= 1 && code <= 16777215 ) {
				data.enforceInterface( "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback" );
			}

			if ( code == 1598968902 ) {
				reply.writeString( "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback" );
				return true;
			}
			else {
				switch ( code ) {
					case 1:
						// Reads success, then isEnabled, in the order the proxy writes them;
						// nonzero means true. No reply is written.
						this.onIsPermissionRevocationEnabledForAppResult( data.readInt() != 0, data.readInt() != 0 );
						return true;
					default:
						return super.onTransact( code, data, reply, flags );
				}
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		public static class Proxy implements IUnusedAppRestrictionsBackportCallback {
			public IBinder b;

			public Proxy( IBinder b ) {
				this.b = b;
			}

			@Override
			public IBinder asBinder() {
				return this.b;
			}

			// Sends both flags as transaction 1, matching what the stub reads
			@Override
			public void onIsPermissionRevocationEnabledForAppResult( boolean success, boolean isEnabled ) {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken( "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback" );
					data.writeInt( success ? 1 : 0 );
					data.writeInt( isEnabled ? 1 : 0 );
					// No reply parcel is passed, since a one-way call returns without waiting for
					// the remote side.
					this.b.transact( 1, data, null, IBinder.FLAG_ONEWAY );
				}
				catch ( RemoteException e ) {
					// the remote side is gone; a one-way callback has nothing to report
				}
				finally {
					data.recycle();
				}
			}
		}
	}
}
