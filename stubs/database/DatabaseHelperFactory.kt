// Stands in for the SQLite support library's open-helper settings.
package database

import android.content.Context

class DatabaseHelperFactory(
    val context: Context,
    val name: String?,
    val callback: DatabaseOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
    val writeAheadLoggingEnabled: Boolean,
)
