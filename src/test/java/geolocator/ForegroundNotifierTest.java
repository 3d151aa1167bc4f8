package geolocator;

import static com.omega.graya.Dart.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.omega.graya.Dart;
import com.omega.graya.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ForegroundNotifierTest {
    private static final String UPDATES = "flutter.baseflow.com/geolocator_updates_android";

    private static Object listen(Dart dart, String icon) throws Exception {
        return dart.call(UPDATES, "listen", map("foregroundNotificationConfig", map("notificationTitle", "T",
                "notificationText", "X", "notificationChannelName", "Location", "setOngoing", true, "color", 0xff00ff00,
                "notificationIcon", map("name", icon, "defType", "mipmap"))));
    }

    @Test
    public void positionUpdatesShowTheConfiguredNotification() throws Exception {
        Dart dart = new Dart();
        listen(dart, "ic_launcher");
        NotificationManager notifications = (NotificationManager) dart.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager manager = shadowOf(notifications);
        Notification notification = manager.getNotification(GeolocatorPlugin.NOTIFICATION_ID);
        assertEquals("geolocator_channel_01", notification.getChannelId());
        assertEquals("Location", notifications.getNotificationChannel("geolocator_channel_01").getName());
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("X", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertEquals(0xff00ff00, notification.color);
        assertNotNull(notification.contentIntent);

        dart.call(UPDATES, "cancel", null);
        assertNull(manager.getNotification(GeolocatorPlugin.NOTIFICATION_ID));
    }

    @Test
    public void anUnknownIconFallsBackToTheLauncherIcon() throws Exception {
        Dart dart = new Dart();
        listen(dart, "no_such_icon");
        Notification notification = shadowOf((NotificationManager) dart.activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(GeolocatorPlugin.NOTIFICATION_ID);
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
    }
}
