// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.IBinder;

public class RewardItemProxy implements RewardItemInterface {
    public RewardItemProxy(IBinder binder) {
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public int getAmount() {
        return 0;
    }
}
