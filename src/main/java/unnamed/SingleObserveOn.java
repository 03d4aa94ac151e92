/*
 * Re-delivers a single value or error on a given scheduler. subscribeActual wraps the downstream
 * observer in ObserveOnSingleObserver and subscribes it to the source. The wrapper hands itself
 * downstream as the disposable, records the outcome and schedules itself, so run passes the value
 * or error to downstream on the scheduler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleObserveOn extends Single {
  public final Scheduler scheduler;
  public final SingleSource source;

  /**
   * Stores the outcome and hands itself, as a Runnable, to scheduler.scheduleDirect, which moves
   * delivery to the scheduler. The returned disposable replaces the upstream one, so dispose also
   * covers the pending delivery.
   */
  public static final class ObserveOnSingleObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
    public final SingleObserver downstream;
    public final Scheduler scheduler;
    /**
     * Written before scheduleDirect and read in run; error is checked first, so a null value with
     * no error still goes out as a success.
     */
    public Object value;
    public Throwable error;

    public ObserveOnSingleObserver(SingleObserver singleObserver, Scheduler scheduler) {
      this.downstream = singleObserver;
      this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      // setOnce accepts only the first upstream disposable and returns false for any later one, so
      // downstream's onSubscribe is called at most once.
      if (DisposableHelper.setOnce(this, disposable)) {
        this.downstream.onSubscribe(this);
      }
    }

    @Override
    public void onSuccess(Object obj) {
      this.value = obj;
      DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public void onError(Throwable th) {
      this.error = th;
      DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
    }

    @Override
    public void run() {
      Throwable th = this.error;
      if (th != null) {
        this.downstream.onError(th);
      } else {
        this.downstream.onSuccess(this.value);
      }
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
      // Checks whichever disposable is held now: the upstream one at first, and the scheduled task
      // after onSuccess or onError.
      return DisposableHelper.isDisposed((Disposable) get());
    }
  }

  public SingleObserveOn(SingleSource singleSource, Scheduler scheduler) {
    this.source = singleSource;
    this.scheduler = scheduler;
  }

  @Override
  public void subscribeActual(SingleObserver singleObserver) {
    this.source.subscribe(new ObserveOnSingleObserver(singleObserver, this.scheduler));
  }
}
