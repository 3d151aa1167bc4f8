// Stand-in for the transport runtime's backend (type only).
package backends;

public interface Backend {
}
