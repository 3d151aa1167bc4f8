// Stands in for Intercom's push service: records the push token a task delivers (no Intercom server here).
package io.intercom.android.sdk.fcm;

import android.app.Application;
import com.google.android.gms.tasks.Task;

public class IntercomFcmMessengerService {
    public static String lastToken;

    public static void c(Application application, Task<?> task) {
        if (task.isSuccessful()) {
            lastToken = String.valueOf(task.getResult());
        }
    }
}
