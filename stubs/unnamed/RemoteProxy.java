// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteProxy {
    public RemoteProxy(IBinder remote, String descriptor) {
    }

    public Parcel obtainData() {
        return null;
    }

    public void sendTransaction(int code, Parcel data) {
    }
}
