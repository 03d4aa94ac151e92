/*
 * Pairs a data reference with a node holding its value. The key comes from the reference and the
 * values come from the node.
 */
package unnamed;

public class DataSnapshot {
    public final SnapshotNode value;

    public final DataReference ref;

    public DataSnapshot(DataReference ref, SnapshotNode value) {
        this.value = value;
        this.ref = ref;
    }

    public Object getValue(boolean detailed) {
        return this.value.getNode().getValue(detailed);
    }

    /**
     * Converts the node's plain value to cls through ValueMapper.
     */
    public Object getValue(Class cls) {
        return ValueMapper.convert(this.value.getNode().getValue(), cls);
    }

    public String getKey() {
        return this.ref.getKey();
    }

    public DataReference getRef() {
        return this.ref;
    }

    @Override
    public String toString() {
        // Prints the detailed form of the value.
        return "DataSnapshot { key = " + this.ref.getKey() + ", value = " + this.value.getNode().getValue(true) + " }";
    }
}
