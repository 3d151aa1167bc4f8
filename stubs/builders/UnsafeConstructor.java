// Stand-in for Gson's Unsafe allocator: an instance of the class without running a constructor.
package builders;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.Field;

public class UnsafeConstructor implements ObjectConstructor<Object> {
    private final Class<?> rawClass;

    public UnsafeConstructor(int kind, Object owner, Class<?> rawClass) {
        this.rawClass = rawClass;
    }

    @Override
    public Object construct() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // No check here rejects interfaces or abstract classes before allocating, as Gson's
            // allocator does with its own message.
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), rawClass);
        } catch (Exception e) {
            throw new JsonIOException("Unable to create instance of " + rawClass, e);
        }
    }
}
