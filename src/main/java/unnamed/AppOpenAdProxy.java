package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AppOpenAdProxy extends RemoteProxy implements AppOpenAdInterface {

    public AppOpenAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override
    public final void showAd(ObjectWrapper iObjectWrapper, AdCallback2 adCallback) {
        // Arguments are written in the order the remote side reads them.
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, iObjectWrapper);
        ParcelUtils.writeInterface(data, adCallback);
        transactAndRecycle(4, data);
    }

    @Override
    public final VideoController getVideoController() {
        // The reply is recycled only after its binder has been read.
        Parcel reply = transactForReply(5, obtainParcel());
        VideoController videoController = VideoControllerFactory.asInterface(reply.readStrongBinder());
        reply.recycle();
        return videoController;
    }
}
