// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.IBinder;

public class AdRequestServiceProxy implements AdRequestService {
    public AdRequestServiceProxy(IBinder binder) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
