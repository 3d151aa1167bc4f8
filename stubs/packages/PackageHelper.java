// Stands in for the support library's package-signature helper.
package packages;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class PackageHelper {
  public Signature[] getSignatures(PackageManager packageManager, String packageName)
      throws PackageManager.NameNotFoundException {
    return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
  }
}
