/*
 * Single-method callback that receives a permission outcome as an error code, or null.
 */
package fenreno;

public interface PermissionCallback {
  void onPermissionResult(String errorCode);
}
