// Stand-in for the media player's renderer event listener (type only).
package listener;

public interface EventListener {
}
