// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseOps {
    private DatabaseOps() {
    }

    public static void prepare(SQLiteDatabase db, boolean encrypt, boolean create) {
    }

    public static void writeData(SQLiteDatabase db, String name, byte[] data) {
    }
}
