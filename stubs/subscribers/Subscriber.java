// Stand-in for an auth library's session factory interface.
package subscribers;

public interface Subscriber {
    Object createSession();
}
