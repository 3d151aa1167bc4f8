// Stand-in for androidx.core's NotificationManagerCompat under this name.
package s4;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class p1_2 {
    private final NotificationManagerCompat manager;

    public p1_2(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    /** notify. */
    public void c(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }
}
