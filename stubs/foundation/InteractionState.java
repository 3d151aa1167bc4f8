// Stand-in for Compose's interaction state (type only).
package foundation;

public class InteractionState {
}
