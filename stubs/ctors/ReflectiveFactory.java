// Stand-in for Gson's no-args constructor invoker.
package ctors;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveFactory implements ObjectConstructor<Object> {
    private final Constructor<?> constructor;

    public ReflectiveFactory(Constructor<?> constructor, int kind) {
        this.constructor = constructor;
    }

    @Override
    public Object construct() {
        try {
            // Unlike Gson, this stub never makes the constructor accessible before calling it.
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor " + constructor, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new JsonIOException("Failed to invoke constructor " + constructor, e);
        }
    }
}
