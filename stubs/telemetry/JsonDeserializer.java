// Stand-in for the crash reporter's JSON deserializer.
package telemetry;

import java.io.IOException;

public interface JsonDeserializer {
    Object deserialize(EventJsonReader reader, EventLogger logger) throws IOException;
}
