// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void C(String s);

    void a(String s, String s2, Bundle bundle);

    Map b(String s, String s2, boolean z);

    List c(String s, String s2);

    void d(String s, String s2, Bundle bundle);

    void d0(Bundle bundle);

    long e();

    String f();

    String h();

    String i();

    String j();

    int p(String s);

    void x(String s);
}
