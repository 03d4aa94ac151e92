/*
 * Base for a Binder client proxy: callers build a request with obtainWithToken and send it with
 * transactOneway, which returns without waiting for a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseAppUpdateProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public BaseAppUpdateProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Flag 1 makes the call one-way, hence the null reply parcel; the request parcel is recycled
     * even when transact throws, so callers must not reuse it afterwards.
     */
    public final void transactOneway(int i, Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }
}
