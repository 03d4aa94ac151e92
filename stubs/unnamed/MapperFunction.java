// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import io.reactivex.disposables.Disposable;

public interface MapperFunction {
    Disposable apply(Runnable run);
}
