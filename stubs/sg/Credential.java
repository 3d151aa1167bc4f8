// Stand-in for Firebase Auth's parcelable credential result (firebase-auth is not served; type only).
package sg;

import android.os.Parcelable;

public interface Credential extends Parcelable {
}
