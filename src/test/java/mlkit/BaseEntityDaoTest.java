package mlkit;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import db.Database;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import query.QueryArgs;
import sqlite.BoundStatement;

@RunWith(RobolectricTestRunner.class)
public class BaseEntityDaoTest {
    @Test
    public void insertsAndReleasesTheStatementEvenWhenBindingFails() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE word(text TEXT NOT NULL)");
        BaseEntityDao dao = new BaseEntityDao(new Database(db)) {
            @Override public String createQuery() { return "INSERT INTO word VALUES(?)"; }
            @Override public List queryRows(QueryArgs args) { return null; }
            @Override public void bindStatement(BoundStatement statement, Object word) {
                statement.statement.bindString(1, (String) word);
            }
        };
        dao.insertInTransaction("one");
        assertThrows(IllegalArgumentException.class, () -> dao.insertInTransaction(null));
        dao.insertInTransaction("two");
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "word"));
    }
}
