/*
 * Plays Dart's side of the engine in tests. The activity is built once per instance, and call()
 * encodes a request onto a channel, then spins the main looper until a reply arrives or 2 s pass.
 * Every reply goes into replies, and every message the app sends toward Dart goes into events,
 * both decoded the same way.
 */
package com.omega.graya;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import messaging.StandardCodec;
import org.robolectric.Robolectric;

/** Dart's side in tests: runs MainActivity, sends calls through its engine, keeps all replies and events. */
public final class Dart {
    /**
     * NONE is checked by reference, so only this exact object means no reply yet; a reply that
     * happens to equal the text does not count.
     */
    public static final String NONE = "no reply";
    private static final StandardCodec CODEC = StandardCodec.INSTANCE;
    /**
     * The activity is built and set up at field initialisation, before the constructor body runs,
     * so its engine already exists when dartSide is set.
     */
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    public final List<Object> events = new ArrayList<>();
    public final List<Object> replies = new ArrayList<>();

    public Dart() {
        // Any reply callback that comes with an app message is dropped, so the app never gets an
        // answer for these.
        activity.engine.messenger.dartSide = (channel, message, reply) -> events.add(decode(message));
    }

    /** The reply, or NONE while none came in 2 s. A null method sends the arguments as a basic (Pigeon) message. */
    public Object call(String channel, String method, Object arguments) throws InterruptedException {
        // A one-element array, so the reply lambda can write a result the waiting loop can read.
        Object[] reply = {NONE};
        activity.engine.messenger.dispatch(channel, method == null ? CODEC.encode(arguments) : CODEC.encodeMethodCall(new xl.n_2(method, arguments)),
                answer -> replies.add(reply[0] = method == null && answer != null ? CODEC.decode(answer) : decode(answer)));
        // Up to 100 rounds of 20 ms gives about 2 s, and each round idles the main looper so work
        // the handler posted can run and reply.
        for (int wait = 0; wait < 100 && reply[0] == NONE; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply[0];
    }

    /**
     * Decodes a method-call reply envelope: a first byte of 0 means success followed by one value,
     * and anything else means an error followed by a code and a message. Any later details are not
     * read.
     */
    private static Object decode(ByteBuffer envelope) {
        if (envelope == null) {
            return "not implemented";
        }
        // The codec's values are read little-endian, so the order must be set before the first
        // read.
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        return envelope.get() == 0 ? CODEC.readValue(envelope)
                : Arrays.asList("error", CODEC.readValue(envelope), CODEC.readValue(envelope));
    }

    /**
     * Returns the engine's first plugin of the given type; if there is none, Optional.get throws
     * NoSuchElementException.
     */
    public <T> T plugin(Class<T> type) {
        return type.cast(activity.engine.plugins.stream().filter(type::isInstance).findFirst().get());
    }
}
