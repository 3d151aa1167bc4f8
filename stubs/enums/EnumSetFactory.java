// Stand-in for Gson's EnumSet constructor: an empty set of the type's element enum.
package enums;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetFactory implements ObjectConstructor<Object> {
    private final Type type;

    public EnumSetFactory(Type type, int kind) {
        this.type = type;
    }

    @Override
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return EnumSet.noneOf((Class) element);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
