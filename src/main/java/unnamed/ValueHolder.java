/*
 * Wraps one non-null object as a resource that reports the object's runtime class and a constant
 * size of 1, whatever the object is.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class ValueHolder implements Resource {
    public final Object value;

    public ValueHolder(Object value) {
        // Null is rejected here, so get and getResourceClass never see it.
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class getResourceClass() {
        return this.value.getClass();
    }

    @Override
    public final Object get() {
        return this.value;
    }

    /**
     * Releases nothing; the method is not final, so subclasses can add cleanup.
     */
    @Override
    public void recycle() {
    }
}
