// Stand-in for the image loader's request states.
package requests;

public enum RequestState {
    PENDING, RUNNING, COMPLETE, FAILED, CLEARED, PAUSED
}
