/*
 * Shared flags for one permission request: whether it is pending, and its listener.
 */
package fenreno;

import permissions.PermissionsResultListener;

public final class PermissionState {
  public boolean pending = false;

  public PermissionsResultListener listener;
}
