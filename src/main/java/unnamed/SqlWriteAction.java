/*
 * Packages a database write so it can run later. When accept receives a database, it calls the
 * writer with the stored sink and name, then always returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqlWriteAction implements SqlAction {
  public final DatabaseWriter repository;
  public final MessageSink callback;
  public final String name;

  @Override
  public final Object accept(Object database) {
    // An argument that is not an SQLiteDatabase makes this cast throw ClassCastException.
    repository.write((SQLiteDatabase) database, callback, name);
    return null;
  }

  public SqlWriteAction(DatabaseWriter repository, MessageSink callback, String name) {
    this.repository = repository;
    this.callback = callback;
    this.name = name;
  }
}
