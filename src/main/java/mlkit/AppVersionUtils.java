package mlkit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

public abstract class AppVersionUtils {
  public static final GmsLogger logger = new GmsLogger("CommonUtils", "");

  /**
   * Returns versionCode as text, or an empty string when the package is not found; the error is
   * logged only if the error level is enabled.
   */
  public static String getAppVersion(Context context) {
    try {
      return String.valueOf(
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      String message = "Exception thrown when trying to get app version ".concat(e.toString());
      if (logger.canLog(Log.ERROR)) {
        logger.e("CommonUtils", message);
      }
      return "";
    }
  }
}
