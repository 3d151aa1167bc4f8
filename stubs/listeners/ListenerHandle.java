// Stand-in for a player's event listener (type only).
package listeners;

public interface ListenerHandle {
}
