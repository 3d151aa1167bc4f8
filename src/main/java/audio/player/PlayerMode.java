/*
 * Two player modes: media player and low latency.
 */
package audio.player;

public enum PlayerMode {
    MEDIA_PLAYER,
    LOW_LATENCY;

    private PlayerMode() {
    }
}
