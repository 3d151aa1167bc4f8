/*
 * Answers the scanner's permission channel. If CAMERA is already granted, the call answers true at
 * once; otherwise one request runs at a time. The request's listener is added to the activity
 * binding before the system dialog opens. The shared PermissionState holds the pending flag and
 * that listener, and the chain from ResettingPermissionCallback to PermissionResultHandler sends
 * the answer. An activity must be attached before a request call, since binding is read without a
 * check.
 */
package fenreno;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import embedding.ActivityBindingImpl;
import engine.EngineBinding;
import engine.EnginePlugin;
import lifecycle.ActivityAwarePlugin;
import lifecycle.ActivityBinding;
import xl.n_2;
import xl.p_2;
import xl.q_2;
import xl.r_2;

/**
 * The barcode scanner's camera permission: method "request" asks for CAMERA under request code 1926
 * and answers true or false once the activity's permission result arrives.
 */
public final class ScannerPermissionPlugin implements EnginePlugin, ActivityAwarePlugin, p_2 {
  public final PermissionState state = new PermissionState();
  private r_2 channel;
  private ActivityBindingImpl binding;

  @Override
  public void onAttachedToEngine(EngineBinding engineBinding) {
    channel = new r_2(engineBinding.messenger, "dev.steenbakker.mobile_scanner/scanner/method");
    channel.setHandler(this);
  }

  @Override
  public void onDetachedFromEngine(EngineBinding engineBinding) {
    channel.setHandler(null);
  }

  @Override
  public void onAttachedToActivity(ActivityBinding activityBinding) {
    binding = (ActivityBindingImpl) activityBinding;
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    // A config change detaches and then reattaches through the same paths, so binding ends up
    // holding the new activity's binding.
    onDetachedFromActivity();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityBinding activityBinding) {
    onAttachedToActivity(activityBinding);
  }

  @Override
  public void onDetachedFromActivity() {
    binding = null;
  }

  @Override
  public void onMethodCall(n_2 call, q_2 result) {
    if (!call.method.equals("request")) {
      result.notImplemented();
      return;
    }
    final Activity activity = binding.activity;
    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      result.success(true);
      return;
    }
    // A second request while one is open is refused with an error and never queued, since state
    // has room for only one listener.
    if (state.pending) {
      result.error("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "A camera permission request is still open.", null);
      return;
    }
    // Pending is set and the listener registered before requestPermissions, so the result for code
    // 1926 cannot arrive with no one listening.
    state.pending = true;
    state.listener = new PermissionRequestListener(
        new ResettingPermissionCallback(state, new PermissionResultHandler(result)));
    binding.addPermissionsResultListener(state.listener);
    ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.CAMERA}, 1926);
  }
}
