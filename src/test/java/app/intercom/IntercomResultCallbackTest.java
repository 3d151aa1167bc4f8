/*
 * Sends Intercom channel calls through the main activity's messenger and collects the decoded
 * replies in order. Successes are recorded as plain strings, and a failure forced through the
 * client's failWith is recorded as its code, message and details.
 */
package app.intercom;

import static org.junit.Assert.assertEquals;

import channel.ChannelCall;
import com.omega.graya.MainActivity;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import messaging.StandardCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntercomResultCallbackTest {
    private final List<Object> replies = new ArrayList<>();
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void call(String method, Object arguments) {
        StandardCodec codec = StandardCodec.INSTANCE;
        // A success reply holds one value after the status byte. An error holds three values read
        // in turn: code, message and details.
        activity.engine.messenger.dispatch("maido.io/intercom", codec.encodeMethodCall(new ChannelCall(method, arguments)),
                reply -> replies.add(reply.get() == 0 ? codec.readValue(reply)
                        : Arrays.asList(codec.readValue(reply), codec.readValue(reply), codec.readValue(reply))));
    }

    @Test
    public void answersCreatedOrUpdatedByKindOrTheError() {
        call("loginIdentifiedUserWithUserId", Collections.singletonMap("userId", "u1"));
        call("updateUser", Collections.singletonMap("name", "Ann"));
        // failWith lives on the shared client, so it is cleared in finally to keep later calls
        // from failing.
        Intercom.client().failWith = new IntercomError(401, "Unauthorized");
        try {
            call("loginUnidentifiedUser", null);
        } finally {
            Intercom.client().failWith = null;
        }
        Map<String, Object> details = new HashMap<>();
        details.put("code", 401);
        details.put("message", "Unauthorized");
        // The error code arrives as the string 401, while the details map keeps it as an integer.
        assertEquals(Arrays.asList("User created", "User updated", Arrays.asList("401", "Unauthorized", details)), replies);
    }
}
