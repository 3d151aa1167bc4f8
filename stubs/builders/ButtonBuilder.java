// Stand-in for Gson's reflection-blocked constructor: a Gson object constructor that always fails with its message.
package builders;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public class ButtonBuilder implements ObjectConstructor<Object> {
    private final String message;

    public ButtonBuilder(int kind, Object owner, String message) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
