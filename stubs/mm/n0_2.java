// Stands in for the web-view plugin's registrar: its manager of instances by id.
package mm;

import java.util.HashMap;

public final class n0_2 {
    public final Instances b = new Instances();

    public static final class Instances {
        private final HashMap<Long, Object> instances = new HashMap<>();

        /** Adds an instance created for Dart under its id. */
        public void a(Object instance, long identifier) {
            if (instances.containsKey(identifier)) throw new IllegalArgumentException("Identifier already in use: " + identifier);
            instances.put(identifier, instance);
        }

        public Object get(long identifier) {
            return instances.get(identifier);
        }
    }
}
