package unnamed;

import dagger.Lazy;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the wrapped provider at most once and returns that result from every later get.
 */
public final class ScopedProvider implements Provider, Lazy {

    /**
     * A sentinel is used instead of null, so a provider result of null is cached too.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;


    public ScopedProvider(Provider provider) {
        this.provider = provider;

    }

    @Override
    public Object get() {
        // The volatile read skips locking once a value is set. It is re-read inside the lock
        // because another thread may have filled it meanwhile.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // instance is read again after provider.get, since a recursive get from inside
                    // the provider may already have stored a value.
                    instance = checkSameInstance(instance, result);

                    /* Null out the reference to the provider. We are never going to need it again,
                     * so we can make it eligible for GC. */
                    provider = null;
                }
            }
        }
        return result;
    }

    /* If the provider call already stored a different instance, the scope was re-entered
     * with a different result, so an exception is thrown instead of reassigning it.
     */
    public static Object checkSameInstance(Object currentInstance, Object result) {
        if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + currentInstance
                            + " & "
                            + result
                            + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    /**
     * A null delegate is rejected. An existing ScopedProvider is returned as is, which keeps its
     * single cached instance.
     */
    public static Provider of(Provider delegate) {
        Preconditions.checkNotNull(delegate);
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider( delegate );
    }

}
