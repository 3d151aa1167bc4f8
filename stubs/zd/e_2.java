// Stand-in for Play services' availability check: 0 (SUCCESS) when the Play services package is
// installed on the device, 1 (SERVICE_MISSING) otherwise.
package zd;

import android.content.Context;
import android.content.pm.PackageManager;

public class e_2 {
    public static final e_2 d = new e_2();

    public int d(Context context) {
        try {
            // This only checks that Play services is installed; the real check can also report
            // that it is disabled, needs an update or is invalid.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
