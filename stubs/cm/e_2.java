// Stands in for Firebase core's Pigeon app host API.
package cm;

import java.util.function.Consumer;

public interface e_2 {
    void setAutomaticDataCollectionEnabled(String appName, Boolean enabled, Consumer<Object> result);

    void setAutomaticResourceManagementEnabled(String appName, Boolean enabled, Consumer<Object> result);

    void delete(String appName, Consumer<Object> result);
}
