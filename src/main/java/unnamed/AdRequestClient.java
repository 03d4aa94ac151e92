/*
 * A Google Play services client that binds to the remote ad request service through its start
 * action and exposes it as an AdRequestService. The base class manages the connection and its
 * callbacks; this subclass supplies the descriptor, the action and the conversion from binder to
 * interface.
 */
package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class AdRequestClient extends BaseGmsClient {
    public AdRequestClient(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks connectedListener, BaseGmsClient.BaseOnConnectionFailedListener failedListener) {
        super(AdContexts.resolve(context), looper, 8, connectedListener, failedListener, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
        // An in-process implementation is returned directly; otherwise calls cross the binder
        // through a proxy.
        return queryLocalInterface instanceof AdRequestService ? (AdRequestService) queryLocalInterface : new AdRequestServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.START";
    }

    public final AdRequestService getAdRequestService() throws DeadObjectException {
        // A DeadObjectException from the base getService is passed straight on to the caller.
        return (AdRequestService) super.getService();
    }
}
