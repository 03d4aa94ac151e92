/*
 * Writes a request id into a Bundle under "request_id", choosing requestId when the flag read from
 * FlagStore is true and fallbackRequestId otherwise.
 */
package unnamed;

import android.os.Bundle;

public final class RequestIdBundleWriter implements BundleWriter {
    public final String requestId;
    public final String fallbackRequestId;

    /**
     * The fallback id comes first in the argument list, before the primary id.
     */
    public RequestIdBundleWriter(
            final String fallbackRequestId, final String requestId) {
        this.fallbackRequestId = fallbackRequestId;
        this.requestId = requestId;
    }

    @Override
    public final void applyTo(Object objectToFill) {
        String sentRequestId;
        // The target must be a Bundle; any other object throws ClassCastException.
        Bundle bundle = (Bundle) objectToFill;

        AdFlag flag = AdFlags.requestIdFlag;
        if((Boolean) FlagStore.instance().read(flag))
            sentRequestId = requestId;
        else sentRequestId = fallbackRequestId;

        bundle.putString("request_id", sentRequestId);
    }
}
