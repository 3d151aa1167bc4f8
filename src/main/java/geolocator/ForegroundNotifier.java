/*
 * Builds and refreshes a high-priority notification on the channel "geolocator_channel_01" that
 * opens the app's launch activity when tapped. The constructor creates one
 * NotificationCompat.Builder and fills it through updateNotification without posting it. Later
 * calls to updateNotification with notify set to true rewrite that same builder and post it under
 * notificationId, so each update replaces the notification shown earlier with that id.
 */
package geolocator;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import dh.k1_2;

import m6.z_2;

public final class ForegroundNotifier {
    public final Context context;
    public final Integer notificationId;
    public NotificationCompat.Builder notificationBuilder;

    public ForegroundNotifier(Context context, Integer notificationId, z_2 notificationCfg) {
        this.context = context;
        this.notificationId = notificationId;

        notificationBuilder = new NotificationCompat.Builder(context, "geolocator_channel_01");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        // Passing false means constructing the notifier posts nothing.
        updateNotification(notificationCfg, false);
    }

    public final void updateNotification(z_2 notificationCfg, boolean notify) {
        k1_2 notificationIcon = (k1_2) notificationCfg.g;
        // The config's g field is cast to k1_2, and its a and b are used as the resource name and
        // type; getIdentifier returns 0 when no such resource exists in this package.
        int iconId = context.getResources().getIdentifier(notificationIcon.a, notificationIcon.b, context.getPackageName());
        // An id of 0 falls back to mipmap/ic_launcher, so an unknown icon name still yields a
        // small icon from the app itself.
        if(iconId == 0) {
            iconId = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }
        notificationBuilder.setContentTitle((String) notificationCfg.d);
        notificationBuilder.setSmallIcon(iconId);
        notificationBuilder.setContentText((String) notificationCfg.e);
        // A PendingIntent is made again on each update; it is null when the package has no launch
        // intent.
        notificationBuilder.setContentIntent(makePendingIntent());
        notificationBuilder.setOngoing((boolean) notificationCfg.c);

        // Set color, if any provided
        if (notificationCfg.h != null) {
            notificationBuilder.setColor((Integer) notificationCfg.h);
        }

        if (notify) {
            // Posting with a null tag and the same id replaces any notification already shown
            // under that id.
            NotificationManagerCompat.from(context).notify(null, notificationId, notificationBuilder.build());
        }
    }

    /**
     * Make a PendingIntent that launches the `MAIN` activity of the application.
     */
    private PendingIntent makePendingIntent() {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            launchIntent.setPackage(null);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // FLAG_IMMUTABLE is added only above API level M. FLAG_UPDATE_CURRENT lets a repeated
            // request code 0 update an existing PendingIntent instead of creating another.
            return PendingIntent.getActivity(
                    context,
                    0,
                    launchIntent,
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return null;
    }
}
