// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public class SnapshotNode {
    public Node getNode() {
        return null;
    }

    public interface Node {
        Object getValue();

        Object getValue(boolean detailed);
    }
}
