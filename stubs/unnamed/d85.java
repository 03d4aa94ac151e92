// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.IBinder;

public class d85 implements f85 {
    public d85(IBinder binder) {
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public int d() {
        return 0;
    }
}
