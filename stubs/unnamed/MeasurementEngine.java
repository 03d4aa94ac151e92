// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class MeasurementEngine {
    public void D(String s) {
    }

    public void o(String s, String s2, Bundle bundle) {
    }

    public Map e(String s, String s2, boolean z) {
        return null;
    }

    public List d(String s, String s2) {
        return null;
    }

    public void B(String s, String s2, Bundle bundle) {
    }

    public void l(Bundle bundle) {
    }

    public long b() {
        return 0L;
    }

    public String I() {
        return null;
    }

    public String H() {
        return null;
    }

    public String J() {
        return null;
    }

    public String K() {
        return null;
    }

    public int a(String s) {
        return 0;
    }

    public void A(String s) {
    }
}
