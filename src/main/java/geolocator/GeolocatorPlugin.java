/*
 * Connects two Dart channels to location strategies. Each method call builds a fresh strategy from
 * its arguments. Listening on the updates channel builds one that is kept in streamStrategy until
 * cancel. Every started strategy joins the shared dispatcher's listeners and leaves when stopped.
 * The dispatcher itself is a result listener on the activity binding while an activity is
 * attached, so a settings-screen result can reach the strategy waiting for it. Without an
 * activity, strategies start with a null activity.
 */
package geolocator;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import dh.k1_2;
import embedding.ActivityBindingImpl;
import engine.EngineBinding;
import engine.EnginePlugin;
import lifecycle.ActivityAwarePlugin;
import lifecycle.ActivityBinding;
import m6.z_2;
import media.util.ListenerHolder;
import messaging.EventChannelLink;
import xl.n_2;
import xl.p_2;
import xl.r_2;

/**
 * The geolocator: location service state, accuracy, last known and current position on the method
 * channel; position updates, with an optional foreground notification, on the updates channel.
 */
public final class GeolocatorPlugin implements EnginePlugin, ActivityAwarePlugin, p_2, EventChannelLink.StreamHandler {
    /**
     * One id shared by the notification that showNotification posts and the cancel in onCancel.
     */
    public static final int NOTIFICATION_ID = 75415;
    private final ActivityResultDispatcher dispatcher = ActivityResultDispatcher.getInstance();
    private Context context;
    private r_2 channel;
    private EventChannelLink updates;
    private ActivityBindingImpl binding;
    private LocationStrategy streamStrategy;

    @Override
    public void onAttachedToEngine(EngineBinding engineBinding) {
        context = engineBinding.applicationContext;
        channel = new r_2(engineBinding.messenger, "flutter.baseflow.com/geolocator_android");
        channel.setHandler(this);
        updates = new EventChannelLink(engineBinding.messenger, "flutter.baseflow.com/geolocator_updates_android");
        updates.setStreamHandler(this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding engineBinding) {
        channel.setHandler(null);
        updates.setStreamHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityBinding activityBinding) {
        binding = (ActivityBindingImpl) activityBinding;
        // Activity results reach the strategies in the dispatcher's list only while it is
        // registered here; onDetachedFromActivity unregisters it.
        binding.addResultListener(dispatcher);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityBinding activityBinding) {
        onAttachedToActivity(activityBinding);
    }

    @Override
    public void onDetachedFromActivity() {
        binding.removeResultListener(dispatcher);
        binding = null;
    }

    @Override
    public void onMethodCall(n_2 call, xl.q_2 result) {
        // Arguments that are not a map are treated as null, which leaves LocationOptions.parse to
        // supply its no-argument options.
        Map arguments = call.arguments instanceof Map ? (Map) call.arguments : null;
        // forceLocationManager counts only when it is exactly Boolean true; a missing or
        // non-boolean value means false.
        LocationStrategy strategy = ActivityResultDispatcher.createStrategy(context,
                Boolean.TRUE.equals(call.argument("forceLocationManager")), LocationOptions.parse(arguments));
        switch (call.method) {
            case "isLocationServiceEnabled":
                strategy.isLocationServiceEnabled(new ListenerHolder((bm.c_2) result::success));
                break;
            case "getLocationAccuracy":
                boolean precise = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
                // Precise when fine location is granted, else reduced, and the enum's ordinal is
                // what Dart receives.
                result.success((precise ? LocationPrecision.precise : LocationPrecision.reduced).ordinal());
                break;
            case "getLastKnownPosition":
                // toMap turns a null newest location into null, so Dart gets a null position, not
                // an error.
                strategy.getLastKnownPosition(location -> result.success(toMap((Location) location)),
                        errorCode -> result.error((String) errorCode, null, null));
                break;
            case "getCurrentPosition":
                // The first position or error wins. compareAndSet lets only one callback stop the
                // strategy and answer, so a late update or error cannot answer the result a second
                // time.
                AtomicBoolean answered = new AtomicBoolean();
                start(strategy, location -> {
                    if (answered.compareAndSet(false, true)) {
                        stop(strategy);
                        result.success(toMap(location));
                    }
                }, errorCode -> {
                    if (answered.compareAndSet(false, true)) {
                        stop(strategy);
                        result.error(errorCode, null, null);
                    }
                });
                break;
            default:
                result.notImplemented();
        }
    }

    @Override
    public void onListen(Object arguments, EventChannelLink.EventSink events) {
        // map may be null when Dart listens without arguments; the notification and
        // forceLocationManager are then both off.
        Map map = (Map) arguments;
        Map notification = map == null ? null : (Map) map.get("foregroundNotificationConfig");
        if (notification != null) {
            showNotification(notification);
        }
        // Kept so onCancel can stop the strategy and take it out of the dispatcher's list.
        streamStrategy = ActivityResultDispatcher.createStrategy(context,
                map != null && Boolean.TRUE.equals(map.get("forceLocationManager")), LocationOptions.parse(map));
        start(streamStrategy, location -> events.success(toMap(location)), errorCode -> events.error(errorCode, null, null));
    }

    @Override
    public void onCancel(Object arguments) {
        if (streamStrategy != null) {
            stop(streamStrategy);
            streamStrategy = null;
        }
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    private void start(LocationStrategy strategy, PositionChangedCallback positionCallback, rb.a_2 errorCallback) {
        // Added before start, because start may open the settings screen at once, and that result
        // must find the strategy in the list.
        dispatcher.listeners.add(strategy);
        Activity activity = binding == null ? null : binding.activity;
        // A null activity makes FusedLocationClient start directly instead of opening settings.
        strategy.start(activity, positionCallback, errorCallback);
    }

    private void stop(LocationStrategy strategy) {
        strategy.stop();
        dispatcher.listeners.remove(strategy);
    }

    /** Posts the notification that Dart's foregroundNotificationConfig describes, on its own channel. */
    private void showNotification(Map config) {
        // The channel is created at low importance before posting, because notifications on
        // Android 8 and later need a channel.
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder("geolocator_channel_01", NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName((String) config.get("notificationChannelName"))
                        .build());
        Map icon = (Map) config.get("notificationIcon");
        z_2 options = new z_2();
        // setOngoing counts only when it is exactly Boolean true; title and text are passed as
        // they came.
        options.c = Boolean.TRUE.equals(config.get("setOngoing"));
        options.d = config.get("notificationTitle");
        options.e = config.get("notificationText");
        options.g = new k1_2((String) icon.get("name"), (String) icon.get("defType"));
        // Dart's colour values above 2^31 come as a Long.
        Number color = (Number) config.get("color");
        // intValue keeps the low 32 bits, so the Long 4294901760 (0xFFFF0000) becomes the int
        // -65536, with the same ARGB bits.
        options.h = color == null ? null : color.intValue();
        new ForegroundNotifier(context, NOTIFICATION_ID, options).updateNotification(options, true);
    }

    /**
     * Null in gives null out. Accuracy, heading and speed are floats widened to double, and
     * timestamp is getTime's milliseconds since the epoch.
     */
    private static Map<String, Object> toMap(Location location) {
        if (location == null) {
            return null;
        }
        Map<String, Object> position = new HashMap<>();
        position.put("latitude", location.getLatitude());
        position.put("longitude", location.getLongitude());
        position.put("timestamp", location.getTime());
        position.put("altitude", location.getAltitude());
        position.put("accuracy", (double) location.getAccuracy());
        position.put("heading", (double) location.getBearing());
        position.put("speed", (double) location.getSpeed());
        position.put("is_mocked", location.isMock());
        return position;
    }
}
