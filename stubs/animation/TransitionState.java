// Stand-in for Compose's transition state (type only).
package animation;

public class TransitionState {
}
