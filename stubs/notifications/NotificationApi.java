// Stand-in for Firebase Messaging's notification-delegate calls on the platform's manager.
package notifications;

import android.app.NotificationManager;

public final class NotificationApi {
    public static void setProxy(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearProxy(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
