/*
 * Starts position updates over the geolocator updates channel with a foreground notification
 * config. It then checks the notification posted under a fixed id: its channel, title, text,
 * ongoing flag and icon.
 */
package geolocator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import com.omega.graya.Dart;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForegroundNotifierTest {
    @Test
    public void positionUpdatesShowTheConfiguredNotificationWithTheLauncherIconForAnUnknownOne() throws Exception {
        Dart dart = new Dart();
        // The icon names a mipmap resource that does not exist, so the notification is expected to
        // fall back to the app's launcher icon.
        dart.call("flutter.baseflow.com/geolocator_updates_android", "listen", Map.of("foregroundNotificationConfig", Map.of("notificationTitle", "T",
                "notificationText", "X", "setOngoing", true, "notificationIcon", Map.of("name", "nope", "defType", "mipmap"))));
        Notification notification = shadowOf(dart.activity.getSystemService(NotificationManager.class)).getNotification(75415);
        assertEquals("geolocator_channel_01", notification.getChannelId());
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("X", notification.extras.getString(Notification.EXTRA_TEXT));
        // Masking with FLAG_ONGOING_EVENT isolates the one bit that setOngoing true must set.
        assertEquals(Notification.FLAG_ONGOING_EVENT, notification.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(com.omega.graya.R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
    }
}
