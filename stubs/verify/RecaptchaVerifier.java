// Stand-in for Gson's inaccessible-constructor failure: a Gson object constructor that always fails with its message.
package verify;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public class RecaptchaVerifier implements ObjectConstructor<Object> {
    private final String message;

    public RecaptchaVerifier(String message) {
        this.message = message;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
