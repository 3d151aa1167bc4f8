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

    @Override
    public boolean n() {
        return a.isOpen();
    }

    @Override
    public String y0() {
        return a.getPath();
    }

    @Override
    public int p0() {
        return a.getVersion();
    }
}
