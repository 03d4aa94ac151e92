/*
 * Builds an ImmutableSet, dropping duplicate elements as they are added with an open-addressing
 * hash table kept next to the superclass's contents array. While the table is still large enough
 * for the current count, each element is placed by linear probing and appended only if no equal
 * element is found. Once that check fails, the table is discarded and elements are appended raw,
 * leaving duplicate removal to ImmutableSet.construct in build. When the table survives to build
 * and matches the final count, build reuses it directly.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ImmutableSetBuilder extends ImmutableCollectionBuilder {

    /**
     * Null when the no-argument constructor is used or after the table has been dropped; from then
     * on adds skip the duplicate check.
     */
    public Object[] hashTable;
    /**
     * Running sum of the hash codes of the elements stored through the table, passed to
     * RegularImmutableSet in build.
     */
    public int size;

    public ImmutableSetBuilder() {
        super(4);
    }

    public ImmutableSetBuilder(int estSize) {
        super(estSize);
        this.hashTable = new Object[ImmutableSet.tableSizeFor(estSize)];
    }

    public final ImmutableSetBuilder addElement(Object obj) {
        // Throws NullPointerException for a null element.
        obj.getClass();
        if (hashTable != null && ImmutableSet.tableSizeFor(count) <= hashTable.length) {
            int hashTableMask = hashTable.length - 1;
            int objHashCode = obj.hashCode();
            int objIndex = Hashing.mix(objHashCode);

            while (true) {
                // Masking with length minus one wraps the probe index back to the start of the
                // table, so the probe continues from slot 0 after the last slot.
                objIndex &= hashTableMask;
                Object objInSet = hashTable[objIndex];
                if (objInSet == null) {
                    hashTable[objIndex] = obj;
                    size += objHashCode;
                    super.appendElement(obj);
                    return this;
                } else if (objInSet.equals(obj)) {
                    return this;
                }
                objIndex += 1;
            }
        } else {
            // Drops the table for good; later elements may repeat earlier ones, and build removes
            // them.
            hashTable = null;
            super.appendElement(obj);
            return this;
        }
    }

    @Override
    public final Builder add(Object obj) {

        addElement(obj);

        return this;
    }

    public final ImmutableSetBuilder addAll(Iterable objects) {

        objects.getClass();
        // With a table, each element goes through the duplicate check; without one, the whole
        // iterable is appended in bulk.
        if (hashTable != null) {
            for (Object object : objects) {
                this.addElement(object);
            }
        } else super.appendAll(objects);

        return this;
    }

    public final ImmutableSet build() {
        ImmutableSet set;

        int uniqueElementsCount = count;
        // An empty builder returns the shared EMPTY set and a single element returns a
        // SingletonImmutableSet; neither path clears the table or sets forceCopy.
        if (uniqueElementsCount != 0) {
            if (uniqueElementsCount == 1) {
                Object element = contents[0];
                Objects.requireNonNull(element);
                return new SingletonImmutableSet(element);
            }

            if (hashTable != null
                    && ImmutableSet.tableSizeFor(uniqueElementsCount) == hashTable.length) {
                int size = count;
                Object[] contents = this.contents;

                // When shouldTrim approves, the contents are copied down to exactly size elements
                // before being handed to the set.
                if (ImmutableSet.shouldTrim(size, contents.length)) {
                    contents = Arrays.copyOf(contents, size);
                }
                set =
                        new RegularImmutableSet(contents, this.size, hashTable, hashTable.length - 1, count);
            } else {
                set = ImmutableSet.construct(count, contents);
                count = set.size();
            }
        } else {
            return RegularImmutableSet.EMPTY;
        }

        forceCopy = true;
        // The returned set may hold this table, so it is cleared to stop later adds from writing
        // into it.
        hashTable = null;
        return set;
    }

}
