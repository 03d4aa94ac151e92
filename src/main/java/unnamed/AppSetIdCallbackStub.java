/*
 * Receives binder calls for the app set ID callback interface and passes them to
 * handleTransaction, which a subclass implements; asBinder returns the stub itself.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for the App Set ID callback.
 */
public abstract class AppSetIdCallbackStub extends Binder implements IInterface {
  /**
   * The descriptor argument is ignored; the interface name is fixed.
   */
  public AppSetIdCallbackStub(String descriptor) {
    attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
  }

  public abstract boolean handleTransaction(int opcode, Parcel data, Parcel reply, int flags);

  @Override
  public final boolean onTransact(int opcode, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes above 0xffffff are system transactions; Binder handles those first, and only unhandled
    // ones reach handleTransaction.
    if (opcode > 0xffffff) {
      if (super.onTransact(opcode, data, reply, flags)) {
        return true;
      }
    } else {
      // Application codes must start with the matching interface token, otherwise enforceInterface
      // throws SecurityException.
      data.enforceInterface(getInterfaceDescriptor());
    }
    return handleTransaction(opcode, data, reply, flags);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }
}
