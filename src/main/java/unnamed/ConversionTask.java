package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A conversion running in the background. Cancelling drops its result, so the callback is not
 * called afterwards.
 */
public class ConversionTask {

    private final Disposable disposable;

    public ConversionTask(Disposable disposable) {
        this.disposable = disposable;
    }

    public void cancel() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
