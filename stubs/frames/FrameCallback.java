// Stand-in for a player's frame callback interface (type only).
package frames;

public interface FrameCallback {
}
