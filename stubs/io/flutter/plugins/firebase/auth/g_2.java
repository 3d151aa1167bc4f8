// Stands in for the auth plugin's stores of resolvers and assertions, by id.
package io.flutter.plugins.firebase.auth;

import java.util.HashMap;

public final class g_2 {
    private g_2() {}

    public static final HashMap<String, Object> c = new HashMap<>();
    public static final HashMap<String, Object> d = new HashMap<>();
}
