// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import java.util.ArrayList;

public final class EntrySerializer {
    private EntrySerializer() {
    }

    public static byte[] serialize(QueueEntry entry, boolean encrypt, ArrayList items, OptionSet options, KeyData key) {
        return new byte[0];
    }

    public static KeyData keyFor(QueueEntry entry) {
        return null;
    }
}
