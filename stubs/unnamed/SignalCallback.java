// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Bundle;

public interface SignalCallback {
    void onSuccess(String first, String second, Bundle bundle);

    void onFailure(String message);
}
