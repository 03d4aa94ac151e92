// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzs;

public abstract class CloudMessageRequest {
    public CloudMessageRequest(int what, int arg2, Bundle data) {
    }

    public abstract boolean isOneWay();

    public abstract void handleResponse(Bundle data);

    public void finishWithResult(Object result) {
    }

    public void finishWithError(zzs error) {
    }
}
