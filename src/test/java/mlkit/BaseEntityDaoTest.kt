/*
 * Drives a BaseEntityDao subclass with an inline query and binder against an in-memory SQLite
 * table. Binding null must throw IllegalArgumentException, yet the next insert still succeeds, so
 * two rows end up in the table.
 */
package mlkit

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class BaseEntityDaoTest {
    @Test
    fun insertsAndGoesOnAfterAFailedBind() {
        val sql = SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE word(text TEXT)") }
        val dao = object : BaseEntityDao(db.Database(sql)) {
            override fun createQuery() = "INSERT INTO word VALUES(?)"
            override fun queryRows(args: query.QueryArgs?) = null
            override fun bindStatement(statement: sqlite.BoundStatement, word: Any?) = statement.statement.bindString(1, word as String?)
        }
        dao.insertInTransaction("one")
        assertThrows(IllegalArgumentException::class.java) { dao.insertInTransaction(null) }
        dao.insertInTransaction("two")
        assertEquals(2, DatabaseUtils.queryNumEntries(sql, "word"))
    }
}
