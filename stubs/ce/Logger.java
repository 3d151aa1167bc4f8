// Stand-in for Firebase's tagged logger.
package ce;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void warn(Throwable throwable, String message, Object[] args) {
        Log.w(tag, String.format(message, args), throwable);
    }
}
