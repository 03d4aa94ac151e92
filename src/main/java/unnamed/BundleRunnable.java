/*
 * Captures a dispatcher, a Bundle, two StateSnapshots and a timestamp at construction. When run,
 * it passes them unchanged to the static BundleDispatcher.dispatch, so the dispatch can be handed
 * to any thread or queue that accepts a Runnable.
 */
package unnamed;

import android.os.Bundle;

public final class BundleRunnable implements Runnable {

    public final BundleDispatcher owner;
    public final Bundle extras;
    public final StateSnapshot first;
    public final StateSnapshot second;
    public final long timestamp;


    public BundleRunnable(BundleDispatcher owner, Bundle extras, StateSnapshot first, StateSnapshot second, long timestamp) {
        this.extras = extras;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        BundleDispatcher.dispatch(this.owner, this.extras, this.first, this.second, this.timestamp);
    }

}
