/*
 * Clears the shared PermissionState, both the pending flag and the listener, before it forwards
 * the result. The state is therefore already reset when the handler runs, even if the handler
 * throws.
 */
package fenreno;

public final class ResettingPermissionCallback implements PermissionCallback {
  public final PermissionState state;
  public final PermissionCallback callback;

  public ResettingPermissionCallback(PermissionState state, PermissionResultHandler callback) {
    this.state = state;
    this.callback = callback;
  }

  @Override
  public void onPermissionResult(String errorCode) {
    state.pending = false;
    state.listener = null;
    callback.onPermissionResult(errorCode);
  }
}
