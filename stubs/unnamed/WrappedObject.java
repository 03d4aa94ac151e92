// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface WrappedObject extends IInterface {
    final class Stub {
        private Stub() {
        }

        public static WrappedObject asInterface(IBinder binder) {
            return null;
        }
    }
}
