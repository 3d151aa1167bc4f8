// Stand-in for the media player's internal listener: its player.
package player;

import listener.EventListener;

public class PlayerListener implements EventListener {
    public final PlayerCore player;

    public PlayerListener(PlayerCore player) {
        this.player = player;
    }
}
