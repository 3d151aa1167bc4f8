// Stands in for a downloadable-fonts provider app: it answers "query = ?" with the font files of that name in its files/fonts folder.
package fontprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import java.io.File

class FontsProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        MatrixCursor(arrayOf("_id", "file_id", "font_ttc_index", "font_weight", "font_italic", "result_code")).apply {
            File(context!!.filesDir, "fonts").listFiles { file -> file.nameWithoutExtension == args?.firstOrNull() }
                ?.forEachIndexed { index, _ -> addRow(arrayOf(index, index, 0, 400, 0, 0)) }
        }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
