/*
 * A task that, when run, cancels the held future with interruption allowed if the source reports
 * it was cancelled, and otherwise does nothing.
 */
package unnamed;

import java.util.concurrent.Future;

public final class CancelPropagator implements Runnable {
    public final FutureSource source;
    public final Future future;

    public CancelPropagator(FutureSource futureSource, Future future) {
        this.source = futureSource;
        this.future = future;
    }

    @Override
    public final void run() {
        if (this.source.isCancelled()) {
            this.future.cancel(true);
        }
    }
}
