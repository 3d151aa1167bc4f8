// Stand-in for Gson's Unsafe-disabled constructor: a Gson object constructor that always fails with its message.
package buttons;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public class ButtonSpec implements ObjectConstructor<Object> {
    private final String message;

    public ButtonSpec(int kind, Object owner, String message) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
