// Stand-in for the framework SupportSQLiteStatement, which wraps an SQLiteStatement.
package n9;

import android.database.sqlite.SQLiteStatement;

public final class h_2 implements m9.h_2 {
    public final SQLiteStatement a;

    public h_2(SQLiteStatement statement) {
        a = statement;
    }

    @Override
    public long J0() {
        return a.executeInsert();
    }

    @Override
    public int w() {
        return a.executeUpdateDelete();
    }
}
