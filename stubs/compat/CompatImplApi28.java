// Stands in for the support library's package-signature helper from API 28: the signing certificates.
package compat;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import packages.PackageHelper;

public class CompatImplApi28 extends PackageHelper {
  @Override
  public Signature[] getSignatures(PackageManager packageManager, String packageName)
      throws PackageManager.NameNotFoundException {
    return packageManager
        .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        .signingInfo
        .getApkContentsSigners();
  }
}
