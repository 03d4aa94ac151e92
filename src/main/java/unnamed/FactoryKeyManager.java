/*
 * Adapts a PrimitiveFactory to KeyManagerBase, handing primitive creation for each key to the
 * supplied factory.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class FactoryKeyManager extends KeyManagerBase {

    public final PrimitiveFactory factory;

    public FactoryKeyManager(final Class keyClass, final Class primitives,
            final PrimitiveFactory factory) {
        super(keyClass, primitives, null);
        this.factory = factory;
    }

    @Override
    public final Object createPrimitive(final Key key) throws GeneralSecurityException {
        // Exceptions thrown by the factory, including GeneralSecurityException, reach the caller
        // unchanged.
        return this.factory.createPrimitive(key);
    }

}
