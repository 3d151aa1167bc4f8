// Stand-in for the crash reporter's deserializers of request (8), SDK (11), event id (13), user (22) and source (27).
package protocol;

import java.util.Map;

import events.EventSource;
import telemetry.EventJsonReader;
import telemetry.EventLogger;
import telemetry.JsonDeserializer;

public final class ProtocolDeserializer implements JsonDeserializer {
    private final int kind;

    public ProtocolDeserializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object deserialize(EventJsonReader reader, EventLogger logger) {
        if (kind == 13) {
            return new EventId(reader.nextStringOrNull());
        }
        Map<String, Object> values = kind == 8 ? new RequestInfo() : kind == 11 ? new SdkVersion() : kind == 22 ? new AnalyticsListener() : new EventSource();
        // Keeps raw JSON fields; the real deserializers read known fields into typed properties.
        values.putAll((Map<String, Object>) reader.nextObjectOrNull());
        return values;
    }
}
