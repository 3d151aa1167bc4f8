// Stand-in for the crash reporter's fields shared by all events.
package telemetry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import protocol.AnalyticsListener;
import protocol.DebugMeta;
import protocol.EventId;
import protocol.RequestInfo;
import protocol.SdkVersion;

public class BaseEvent {
    public EventId eventId;
    public final Map<String, Object> contexts = new HashMap<>();
    public SdkVersion sdk;
    public RequestInfo request;
    public Map<String, Object> tags;
    public String release;
    public String environment;
    public String platform;
    public AnalyticsListener user;
    public String serverName;
    public String dist;
    public List<Object> breadcrumbs;
    public DebugMeta debugMeta;
    public Map<String, Object> extra;
}
