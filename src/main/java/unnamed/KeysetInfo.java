/*
 * Immutable value holder for a keyset template, a list of entries and an optional primary key id,
 * with value-based equality and a readable string form.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class KeysetInfo {
    public final KeysetTemplate annotations;
    public final List entries;
    public final Integer primaryKeyId;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeysetInfo)) return false;
        KeysetInfo other = (KeysetInfo) obj;
        return annotations.equals(other.annotations)
                && entries.equals(other.entries)
                && Objects.equals(primaryKeyId, other.primaryKeyId);
    }

    /**
     * Leaving primaryKeyId out still gives equal objects equal hashes, since equals also compares
     * annotations and entries; objects that differ only in the id share a hash.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(annotations, entries);
    }

    @Override
    public final String toString() {
        return String.format("(annotations=%s, entries=%s, primaryKeyId=%s)", annotations, entries, primaryKeyId);
    }

    public KeysetInfo(KeysetTemplate annotations, List entries, Integer primaryKeyId, KeysetBuilder builder) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }
}
