// Stand-in for the crash reporter's logger (type only).
package telemetry;

public class EventLogger {
}
