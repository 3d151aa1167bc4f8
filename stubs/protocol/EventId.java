// Stand-in for the crash reporter's event id.
package protocol;

public final class EventId {
    public final String value;

    public EventId(String value) {
        this.value = value;
    }
}
