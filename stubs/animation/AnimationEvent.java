// Stand-in for Compose's animation event (type only).
package animation;

public class AnimationEvent {
}
