/*
 * Runs MainActivity under Robolectric and answers every app-to-Dart message with a null reply,
 * printing it. It then either lists the message bus's channels or replays the calls in a JSON file
 * one by one, in file order. For each call it converts the arguments, dispatches them, runs any
 * screen the call started, and idles the main looper until a reply is printed or about 2 s pass.
 */
package com.omega.graya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import engine.MessageBus;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import messaging.StandardCodec;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start (README): runs MainActivity and does Dart's part. With -Dcalls=FILE (a JSON array of
 * {"channel", "method", "arguments"}) it sends each call and prints each reply and event; without,
 * it prints the registered channels. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The same codec encodes requests and decodes replies and events, so both sides agree on the
     * wire format.
     */
    private static final StandardCodec CODEC = StandardCodec.INSTANCE;

    @Test
    public void start() throws Exception {
        // The device's media decoder: every sound lasts one second and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageBus bus = activity.engine.messenger;
        // Any message that waits for an answer gets null right away; otherwise the app's own sends
        // toward Dart would stay pending.
        bus.dartSide = (channel, message, reply) -> {
            System.out.println("event " + channel + " " + describeEvent(message));
            if (reply != null) {
                reply.reply(null);
            }
        };
        // An empty default makes a missing property mean listing mode.
        String path = System.getProperty("calls", "");
        if (path.isEmpty()) {
            for (String channel : bus.channels()) {
                System.out.println("channel " + channel);
            }
            return;
        }
        // The whole file is read as UTF-8 and must be a top-level JSON array; anything else makes
        // JSONArray throw and ends the run.
        JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            String channel = call.getString("channel");
            // Without a method the arguments go as a basic (Pigeon) message, its reply printed as decoded.
            String method = call.optString("method", null);
            // An absent "arguments" key gives null, which toJava passes through as null.
            Object arguments = toJava(call.opt("arguments"));
            // Set from the reply callback and read by the wait loop below.
            AtomicBoolean replied = new AtomicBoolean();
            bus.dispatch(channel, method == null ? CODEC.encode(arguments) : CODEC.encodeMethodCall(new xl.n_2(method, arguments)), reply -> {
                System.out.println("reply " + channel + (method == null ? ": " + (reply == null ? "not implemented" : CODEC.decode(reply))
                        : " " + method + ": " + describeEnvelope(reply)));
                replied.set(true);
            });
            // Runs straight after dispatch, so a screen the call started for a result is finished
            // and its result handed back before waiting begins.
            finishStartedScreen(activity);
            // Up to 100 rounds: idle the looper first so posted work runs, then sleep 20 ms,
            // stopping once the reply is printed.
            for (int wait = 0; wait < 100 && !replied.get(); wait++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // One more idle after the loop, so work posted while the reply was handled runs before
            // the next call.
            shadowOf(Looper.getMainLooper()).idle();
            if (!replied.get()) {
                System.out.println("reply " + channel + " " + method + ": none yet");
            }
        }
    }

    /**
     * Handles only the next activity started for a result with an explicit component. It builds
     * and sets up that activity from the same intent, then passes its result code and data back to
     * MainActivity. Class.forName throws if the class is unknown, and asSubclass throws if it is
     * not an Activity.
     */
    private static void finishStartedScreen(MainActivity activity) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started != null && started.intent.getComponent() != null) {
            Class<? extends Activity> screen = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            ShadowActivity result = shadowOf(Robolectric.buildActivity(screen, started.intent).setup().get());
            shadowOf(activity).receiveResult(started.intent, result.getResultCode(), result.getResultIntent());
        }
    }

    /**
     * Turns parsed JSON into the plain Java values the codec takes, recursing into arrays and
     * objects. Strings, numbers and booleans pass through as org.json produced them.
     */
    private static Object toJava(Object json) throws Exception {
        // JSON null arrives as JSONObject.NULL, not Java null, so both are mapped to null.
        if (json == null || json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        } else if (json instanceof JSONObject && ((JSONObject) json).has("$bytes")) {
            // {"$bytes": [1, 2]} stands for Dart's Uint8List.
            JSONArray array = ((JSONObject) json).getJSONArray("$bytes");
            byte[] bytes = new byte[array.length()];
            for (int i = 0; i < bytes.length; i++) {
                // The cast keeps the low eight bits, so 255 becomes -1 and 256 becomes 0.
                bytes[i] = (byte) array.getInt(i);
            }
            return bytes;
        } else if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // A HashMap does not keep the file's key order.
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        return json;
    }

    /**
     * Like Dart.decode but as text, and it reads the error's three values (code, message and
     * details) in that order.
     */
    private static String describeEnvelope(ByteBuffer reply) {
        if (reply == null) {
            return "not implemented";
        }
        reply.order(ByteOrder.LITTLE_ENDIAN);
        if (reply.get() == 0) {
            return "success " + CODEC.readValue(reply);
        }
        return "error " + CODEC.readValue(reply) + ", " + CODEC.readValue(reply) + ", " + CODEC.readValue(reply);
    }

    /**
     * Prints an app message first as a method call and, if it doesn't decode as one, as a reply
     * envelope.
     */
    private static String describeEvent(ByteBuffer message) {
        if (message == null) {
            return "null";
        }
        try {
            // Decoding a duplicate leaves the original buffer's position alone, so the fallback
            // below starts again from the first byte.
            xl.n_2 call = CODEC.decodeMethodCall(message.duplicate());
            return call.method + " " + call.arguments;
        } catch (RuntimeException notACall) {
            return describeEnvelope(message.duplicate());
        }
    }
}
