// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyManagerBase {
    public KeyManagerBase(Class keyClass, Class primitives, Object factories) {
    }

    public abstract Object createPrimitive(Key key) throws GeneralSecurityException;
}
