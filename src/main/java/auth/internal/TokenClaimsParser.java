/*
 * Splits a token on dots, base64url-decodes the second part and converts the resulting JSON object
 * into plain maps, lists and scalars. A token with too few parts, bad base64 and bad JSON are all
 * reported as a zzzh carrying a message.
 */
package auth.internal;

import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzzh;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the claims of a JWT: its middle part, base64url-encoded JSON.
 */
public final class TokenClaimsParser {
    public static Map<String, Object> parse(String token) {
        // The -1 limit keeps trailing empty parts, so a.b. splits into three parts; only fewer
        // than 2 parts is rejected.
        String[] parts = token.split("\\.", -1);
        if (parts.length < 2) {
            throw new zzzh("Invalid token: no claims part", null);
        }
        try {
            // The flags decode base64url written without padding or line breaks. Bad input makes
            // Base64.decode throw IllegalArgumentException, which is caught below.
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return (Map<String, Object>) toJava(new JSONObject(new String(json, StandardCharsets.UTF_8)));
        } catch (JSONException | IllegalArgumentException e) {
            throw new zzzh("Invalid token claims", e);
        }
    }

    /**
     * Converts recursively: objects become HashMaps, arrays become ArrayLists, JSONObject.NULL
     * becomes null, and strings, numbers and booleans pass through unchanged.
     */
    private static Object toJava(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
