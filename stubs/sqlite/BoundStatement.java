// Stands in for the persistence library's compiled statement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class BoundStatement {
  public final SQLiteStatement statement;

  public BoundStatement(SQLiteStatement statement) {
    this.statement = statement;
  }

  public long executeInsert() {
    return statement.executeInsert();
  }
}
