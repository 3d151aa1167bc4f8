// Stand-in for a service locator: the services registered by their class.
package service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLookup {
    public static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static Object get(Class<?> type) {
        return services.get(type);
    }
}
