// Stand-in for Play services' argument checks, under the name the app set-up uses.
package imaging;

import com.google.android.gms.common.internal.Preconditions;

public final class DebugLog {
    public static String requireSet(String message, String value) {
        return Preconditions.checkNotEmpty(value, message);
    }
}
