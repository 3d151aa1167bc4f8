// Stand-in for Gson's EnumMap constructor: an empty map keyed by the type's key enum.
package enummaps;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

public class EnumMapFactory implements ObjectConstructor<Object> {
    private final Type type;

    public EnumMapFactory(Type type, int kind) {
        this.type = type;
    }

    @Override
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type key = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (key instanceof Class) {
                return new EnumMap((Class) key);
            }
        }
        throw new JsonIOException("Invalid EnumMap type: " + type);
    }
}
