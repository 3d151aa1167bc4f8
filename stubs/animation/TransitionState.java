// Stand-in for Compose's transition state: its target state.
package animation;

public class TransitionState {
    public volatile Object targetState;
}
