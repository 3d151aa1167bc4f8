// Stand-in for androidx.core's NotificationCompat.Builder under this name: priority (k), content
// intent (g) and colour (z) as fields, and I, whose icon and flags the built notification takes.
package s4;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class j0_2 extends NotificationCompat.Builder {
    public int k;
    public final Notification I = new Notification();
    public PendingIntent g;
    public int z;

    public j0_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** setContentTitle. */
    public void d(CharSequence title) {
        setContentTitle(title);
    }

    /** setContentText. */
    public void c(CharSequence text) {
        setContentText(text);
    }

    /** Sets or clears a flag of the notification. */
    public void e(int mask, boolean value) {
        I.flags = value ? I.flags | mask : I.flags & ~mask;
    }

    /** build. */
    public Notification a() {
        setPriority(k);
        setContentIntent(g);
        setColor(z);
        setSmallIcon(I.icon);
        Notification notification = build();
        notification.flags |= I.flags;
        return notification;
    }
}
