/*
 * The camera's states: CameraImpl starts at OPENED, and setState or updateState moves it.
 */
package app.common;

/** The camera's internal states that the configure callback reads and moves between. */
public enum CameraState {
    OPENED, CONFIGURED
}
