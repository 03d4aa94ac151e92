// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWriter {
    public void write(SQLiteDatabase database, MessageSink callback, String name) {
    }
}
