/*
 * Client-side binder proxy for the app set ID service: fetchAppSetId writes the request and then
 * the callback binder into a parcel, and sends it as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppSetServiceProxy extends BinderProxy {
    public AppSetServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void fetchAppSetId(NameValuePair request, ResultHolder results) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeParcelable(parcel, request);
        ParcelUtils.writeBinder(parcel, results);
        this.sendTransaction(1, parcel);
    }
}
