// Stands in for the SQLite support library's framework open helper: creates the database through its callback.
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import holders.RefHolder

/**
 * allowDataLossOnRecovery is kept but never read here; androidx's helper deletes and reopens a
 * database that fails to open when it is set.
 */
class DatabaseOpenHelper(
    context: Context,
    path: String?,
    val dbRef: RefHolder,
    val callback: Callback,
    val allowDataLossOnRecovery: Boolean,
) : SQLiteOpenHelper(context, path, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)

    class Callback(val version: Int, val onCreate: (SQLiteDatabase) -> Unit, val onUpgrade: (SQLiteDatabase, Int, Int) -> Unit = { _, _, _ -> })
}
