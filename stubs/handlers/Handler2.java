// Stand-in for a library interface that a holder implements (type only).
package handlers;

public interface Handler2 {
}
