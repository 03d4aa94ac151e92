/*
 * Database step that serializes a queue entry together with its items, options and key. It writes
 * the bytes into the SQLite database passed to apply, under the name returned by
 * EntrySerializer.keyFor for that entry.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class DatabaseWriteAction implements DbFunction {
    public final KeyData key;
    public final boolean encrypt;
    public final DatabaseConfig config;
    public final OptionSet options;
    public final ArrayList items;


    @Override
    public final Object apply(Object o) {
        QueueEntry qEntry = config.entry;
        SQLiteDatabase db = (SQLiteDatabase) o;

        // An entry that reports shouldSkip writes nothing and returns null, the same value a
        // completed write returns.
        if (qEntry.shouldSkip()) {
             return null;
        }

        // Serialization runs before prepare, so if it throws, the database is left untouched.
        byte[] data = EntrySerializer.serialize(config.entry, encrypt, items, options, key);
        DatabaseOps.prepare(db, encrypt, true);
        DatabaseOps.writeData(db, EntrySerializer.keyFor(config.entry).getName(), data);
        return null;
    }

    public DatabaseWriteAction(DatabaseConfig config, boolean encrypt, ArrayList items, OptionSet options, KeyData key) {

        this.config = config;
        this.encrypt = encrypt;
        this.items = items;
        this.options = options;
        this.key = key;
    }
}
