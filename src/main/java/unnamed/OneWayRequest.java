/*
 * A request marked one-way whose response only acknowledges it. It finishes with a null result
 * when the Bundle's "ack" flag is true; if that flag is false or absent, it fails with error code
 * 4.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cloudmessaging.zzs;

/**
 * A request that only expects an acknowledgement as its response.
 */
public final class OneWayRequest extends CloudMessageRequest {

    public OneWayRequest(int what, int arg2, Bundle data) {
        super(what, arg2, data);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void handleResponse(Bundle data) {
        if (data.getBoolean("ack", false)) {
            finishWithResult(null);
            return;
        }
        finishWithError(
                new zzs(
                        4, "Invalid response to one way request",
                        null));
    }
}
