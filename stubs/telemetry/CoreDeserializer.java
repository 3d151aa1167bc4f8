// Stand-in for the crash reporter's deserializers of breadcrumbs (kind 0), debug meta (kind 28) and contexts.
package telemetry;

import java.util.Map;

import protocol.DebugMeta;

public final class CoreDeserializer implements JsonDeserializer {
    private final int kind;

    public CoreDeserializer(int kind) {
        this.kind = kind;
    }

    public static Map<String, Object> readContexts(ValueReader reader, EventLogger logger) {
        return (Map<String, Object>) ((EventJsonReader) reader).nextObjectOrNull();
    }

    @Override
    public Object deserialize(EventJsonReader reader, EventLogger logger) {
        Map<String, Object> values = (Map<String, Object>) reader.nextObjectOrNull();
        // Any kind other than 28 yields the raw map, whereas Sentry's breadcrumb deserializer
        // builds a Breadcrumb.
        if (kind != 28) {
            return values;
        }
        DebugMeta debugMeta = new DebugMeta();
        debugMeta.putAll(values);
        return debugMeta;
    }
}
