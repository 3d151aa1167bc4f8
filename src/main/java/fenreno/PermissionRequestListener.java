/*
 * Turns the platform's permission result into a single error-code callback. Only request code 1926
 * is handled, and only once; the result then goes to the resetting callback.
 */
package fenreno;

import android.content.pm.PackageManager;

import checks.Preconditions;

import permissions.PermissionsResultListener;

public final class PermissionRequestListener implements PermissionsResultListener {
  public final PermissionCallback callback;
  public boolean handled = false;

  public PermissionRequestListener(ResettingPermissionCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    Preconditions.checkNotNullParameter(permissions, "permissions");
    Preconditions.checkNotNullParameter(grantResults, "grantResults");
    // Returning false leaves results with other codes, and any result after the first, to other
    // listeners.
    if (handled || requestCode != 1926) {
      return false;
    }
    handled = true;
    // An empty grant array counts as denied, and only the first permission's result is checked.
    final boolean granted = grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    final String errorCode = granted ? null : "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED";
    callback.onPermissionResult(errorCode);
    return true;
  }
}
