/*
 * Sends true when the callback's error code is null and false for any code, so the code itself
 * never reaches Dart.
 */
package fenreno;

import xl.q_2;

/**
 * Answers Dart's camera-permission request: true when granted, false when denied.
 */
public final class PermissionResultHandler implements PermissionCallback {
  public final q_2 result;

  public PermissionResultHandler(q_2 result) {
    this.result = result;
  }

  @Override
  public void onPermissionResult(String errorCode) {
    result.success(errorCode == null);
  }
}
