// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object createPrimitive(Key key) throws GeneralSecurityException;
}
