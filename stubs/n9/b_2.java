// Stand-in for the framework SupportSQLiteDatabase, which wraps an SQLiteDatabase.
package n9;

import android.database.sqlite.SQLiteDatabase;

public final class b_2 implements m9.b_2 {
    public final SQLiteDatabase a;

    public b_2(SQLiteDatabase database) {
        a = database;
    }

    public void q(String sql) {
        a.execSQL(sql);
    }
}
