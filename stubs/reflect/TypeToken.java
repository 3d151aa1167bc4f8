// Stand-in for Gson's type token, over the real one.
package reflect;

import java.lang.reflect.Type;

/**
 * Lacks Gson's type-based equals and hashCode.
 */
public class TypeToken {
    private final com.google.gson.reflect.TypeToken<?> token;

    public TypeToken(com.google.gson.reflect.TypeToken<?> token) {
        this.token = token;
    }

    public static TypeToken get(Type type) {
        return new TypeToken(com.google.gson.reflect.TypeToken.get(type));
    }

    public Type getType() {
        return token.getType();
    }

    public Class<?> getRawType() {
        return token.getRawType();
    }
}
