// Stands in for the persistence library's database: an open SQLite database.
package db;

import android.database.sqlite.SQLiteDatabase;

public class Database {
  public final SQLiteDatabase db;

  public Database(SQLiteDatabase db) {
    this.db = db;
  }
}
