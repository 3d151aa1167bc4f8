/*
 * Three release modes, in ordinal order: RELEASE, LOOP, STOP.
 */
package audio.player;

public enum ReleaseMode {
    RELEASE,
    LOOP,
    STOP;

    private ReleaseMode() {
    }
}
