// Stand-in for the crash reporter's event that carries a source.
package events;

public class SourcedEvent {
    public EventSource source;
}
