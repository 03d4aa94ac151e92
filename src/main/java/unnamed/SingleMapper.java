package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleMapper extends Single {
  public final MapperFunction mapper;
  public final SingleSource source;

  /**
   * Stores the outcome and hands itself, as a Runnable, to mapper.apply, which moves delivery
   * elsewhere. The returned disposable replaces the upstream one, so dispose also covers the
   * pending delivery.
   */
  public static final class MappingObserver extends AtomicReference implements SingleObserver, Disposable, Runnable {
    public final SingleObserver downstream;
    public final MapperFunction mapper;
    public Object value;
    public Throwable error;

    public MappingObserver(SingleObserver singleObserver, MapperFunction mapperFunction) {
      this.downstream = singleObserver;
      this.mapper = mapperFunction;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      // setOnce lets only the first subscription through, so downstream sees onSubscribe at most
      // once.
      if (DisposableHelper.setOnce(this, disposable)) {
        this.downstream.onSubscribe(this);
      }
    }

    @Override
    public void onSuccess(Object obj) {
      this.value = obj;
      DisposableHelper.replace(this, this.mapper.apply(this));
    }

    @Override
    public void onError(Throwable th) {
      this.error = th;
      DisposableHelper.replace(this, this.mapper.apply(this));
    }

    @Override
    public void run() {
      // The error is checked first. With no error, value is delivered as success even when it is
      // null.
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
      return DisposableHelper.isDisposed((Disposable) get());
    }
  }

  public SingleMapper(SingleSource singleSource, MapperFunction mapperFunction) {
    this.source = singleSource;
    this.mapper = mapperFunction;
  }

  @Override
  public void subscribeActual(SingleObserver singleObserver) {
    // Each subscriber gets its own observer, so stored values never mix between subscribers.
    this.source.subscribe(new MappingObserver(singleObserver, this.mapper));
  }
}
