// Stand-in for the transport runtime's context: the backend that events go to.
package events;

public class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
