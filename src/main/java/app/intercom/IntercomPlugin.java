/*
 * Handles the "maido.io/intercom" channel once attached to the engine. onMethodCall picks the
 * Intercom SDK call by method name and passes it the call's arguments. It hands the reply to an
 * IntercomResultCallback tagged with the method's kind. errorDetails builds the map that an error
 * reply carries.
 */
package app.intercom;

import bridge.ResultWrapper;

import channel.CallHandler;
import channel.CallResult;
import channel.Channel;
import channel.ChannelCall;

import engine.EngineBinding;
import engine.EnginePlugin;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

/**
 * The Intercom plugin: logs users in and updates them through the Intercom SDK, which answers through
 * an IntercomResultCallback of the method's kind (0-2 log in, 3 updates).
 */
public final class IntercomPlugin implements CallHandler, EnginePlugin {
    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        new Channel(binding.messenger, "maido.io/intercom").setHandler(this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
    }

    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        // The result must be a ResultWrapper; any other kind fails with a ClassCastException here.
        ResultWrapper reply = (ResultWrapper) result;
        Intercom intercom = Intercom.client();
        switch (call.method) {
            case "loginIdentifiedUserWithUserId":
                intercom.loginIdentifiedUser(Registration.create().withUserId(call.argument("userId")), new IntercomResultCallback(reply, this, 0));
                break;
            case "loginIdentifiedUserWithEmail":
                intercom.loginIdentifiedUser(Registration.create().withEmail(call.argument("email")), new IntercomResultCallback(reply, this, 1));
                break;
            case "loginUnidentifiedUser":
                intercom.loginUnidentifiedUser(new IntercomResultCallback(reply, this, 2));
                break;
            case "updateUser":
                // Name and email both come from the call's arguments and go into one attribute
                // set.
                UserAttributes attributes = new UserAttributes.Builder().withName(call.argument("name")).withEmail(call.argument("email")).build();
                intercom.updateUser(attributes, new IntercomResultCallback(reply, this, 3));
                break;
            default:
                // Unknown method names get a not-implemented answer, so the caller is not left
                // waiting.
                result.notImplemented();
        }
    }

    /** The details of an Intercom error reply: its code and message. */
    public static Map<String, Object> errorDetails(IntercomPlugin plugin, int code, String message) {
        // For example, code 1 and message "failed" give {code=1, message=failed}.
        Map<String, Object> details = new HashMap<>();
        details.put("code", code);
        details.put("message", message);
        return details;
    }
}
