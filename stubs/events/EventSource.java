// Stand-in for the crash reporter's event source, kept as its JSON fields.
package events;

public class EventSource extends java.util.HashMap<String, Object> {
}
