// Stands in for the profile installer's diagnostics callback.
package profile;

public interface DiagnosticsListener {
  void logDiagnostic();

  void onResult(int code, Object data);
}
