// Stand-in for Firebase Sessions' process helper: this process's name.
package qj;

import android.app.Application;

public final class q_2 {
    public static String S() {
        return Application.getProcessName();
    }
}
