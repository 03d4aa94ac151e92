/*
 * Forwards signal callback results to a remote binder: success writes two strings and a bundle
 * under transaction code 3, and failure writes a message under code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class SignalCallbackProxy extends RemoteProxy implements SignalCallback {
  public SignalCallbackProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.internal.signals.ISignalCallback");
  }

  @Override
  public final void onSuccess(String first, String second, Bundle bundle) {
    // The receiving side must read the fields in this same order.
    Parcel data = obtainData();
    data.writeString(first);
    data.writeString(second);
    ParcelUtils.writeParcelable(data, bundle);
    sendTransaction(3, data);
  }

  @Override
  public final void onFailure(String message) {
    Parcel data = obtainData();
    data.writeString(message);
    sendTransaction(2, data);
  }
}
