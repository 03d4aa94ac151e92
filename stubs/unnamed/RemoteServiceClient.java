// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class RemoteServiceClient {
    public RemoteServiceClient(Context context, Looper looper, int serviceId,
            ConnectionListeners.OnConnected connected, ConnectionListeners.OnConnectionFailed failed,
            String packageName) {
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public IInterface getConnectedService() {
        return null;
    }
}
