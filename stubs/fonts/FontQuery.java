// Stands in for the font library's provider client.
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface FontQuery {
  Cursor query(Uri uri, String[] projection, String[] selectionArgs);

  void close();
}
