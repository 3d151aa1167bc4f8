// Stand-in for Gson's reflection helpers.
package reflection;

import accessors.Accessor;
import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static final Accessor accessor = new Accessor();

    /**
     * Omits the parameter types Gson lists.
     */
    public static String describe(Constructor<?> constructor) {
        return constructor.getDeclaringClass().getName() + "#" + constructor.getDeclaringClass().getSimpleName() + "()";
    }

    public static String stackTrace(Exception e) {
        return "";
    }
}
