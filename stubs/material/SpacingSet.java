// Stand-in for the material theme's spacing (type only).
package material;

public class SpacingSet {
}
