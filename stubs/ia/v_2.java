// Stands in for the work library's logger under its R8 name: debug lines go to android.util.Log.
package ia;

import android.util.Log;

public class v_2 {
  private static final v_2 instance = new v_2();

  public static v_2 d() {
    return instance;
  }

  public void a(String tag, String message) {
    Log.d(tag, message);
  }
}
