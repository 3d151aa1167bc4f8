// Stands in for Firebase core's Pigeon core host API.
package cm;

import java.util.Map;
import java.util.function.Consumer;

public interface g_2 {
    void initializeApp(String appName, Map<?, ?> options, Consumer<Object> result);

    void initializeCore(Consumer<Object> result);

    void optionsFromResource(Consumer<Object> result);
}
