package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzecf;

public final class RemoteAdRequestClient extends RemoteAdRequestTask {
    public RemoteAdRequestClient(Context context) {
        Looper looper = FetchRequest2Task.getLooperProvider().getLooper();
        client = new AdRequestServiceClient(context, looper, this, this);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (lock) {
            if (!this.connected) {
                this.connected = true;
                try {
                    client.getService().requestAd(this.request, new RemoteAdRequestCallback(this));
                } catch (RemoteException | IllegalArgumentException e) {
                    resultFuture.setException(new zzecf(1));
                } catch (Throwable e) {
                    FetchRequest2Task.getExceptionReporter().reportException(e, "RemoteAdRequestClientTask.onConnected");
                    resultFuture.setException(new zzecf(1));
                }
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionFailure failure) {
        AdLogger.debug("Cannot connect to remote service, fallback to local instance.");
        zzecf error = new zzecf(1);
        resultFuture.setException(error);
    }
}
