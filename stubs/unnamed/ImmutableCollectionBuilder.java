// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public abstract class ImmutableCollectionBuilder extends Builder {
    public Object[] contents;
    public int count;
    public boolean forceCopy;

    public ImmutableCollectionBuilder(int initialCapacity) {
    }

    public void appendElement(Object element) {
    }

    public void appendAll(Iterable elements) {
    }
}
