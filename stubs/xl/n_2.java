// Stand-in for the Flutter engine's method call: a method name and its arguments.
package xl;

import java.util.Map;

public class n_2 {
    public final String method;
    public final Object arguments;

    public n_2(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, when the arguments are a map; null otherwise. */
    public <T> T argument(String key) {
        // Non-map arguments give null here; Flutter's MethodCall reads JSONObject arguments and
        // throws on other types.
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }
}
