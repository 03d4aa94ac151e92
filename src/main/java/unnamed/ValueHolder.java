package unnamed;

public abstract class ValueHolder implements ManagedValue {
    public final Object value;

    public ValueHolder(Object value) {
        // Null is rejected here, so get and getValueClass never see it.
        this.value = ObjectChecks.checkNotNull(value);
    }

    @Override
    public final int getSize() {
        // Counts as one unit, whatever the value.
        return 1;
    }

    @Override
    public Class getValueClass() {
        return this.value.getClass();
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public void release() {
    }
}
