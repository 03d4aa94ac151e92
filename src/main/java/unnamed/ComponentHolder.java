/*
 * Process-wide holder for a RequestFactory kept in an AtomicReference, so threads read it without
 * locking. get returns the stored factory, or, while nothing is stored, a shared
 * DefaultRequestFactory built with null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ComponentHolder {


    /**
     * Untyped reference; get casts whatever it holds to RequestFactory.
     */
    public final AtomicReference value = new AtomicReference();


    public static final ComponentHolder INSTANCE = new ComponentHolder();
    public static final DefaultRequestFactory EMPTY = new DefaultRequestFactory(null);


    public static ComponentHolder getInstance() {
        return INSTANCE;
    }


    public final RequestFactory get() {
        RequestFactory cached = (RequestFactory) this.value.get();
        if (cached == null)
            return EMPTY;
        return cached;
    }



}
