// Stands in for the profile installer's diagnostics log: it writes each event to android.util.Log.
package diagnostics;

import android.util.Log;

import profile.DiagnosticsListener;

public final class ProfileDiagnostics implements DiagnosticsListener {
  public static final DiagnosticsListener logger = new ProfileDiagnostics();

  @Override
  public void logDiagnostic() {
    Log.d("ProfileInstaller", "diagnostic");
  }

  @Override
  public void onResult(int code, Object data) {
    Log.d("ProfileInstaller", "result " + code + (data == null ? "" : ": " + data));
  }
}
