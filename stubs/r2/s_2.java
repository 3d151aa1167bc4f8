// Stand-in for Compose's Brush (type only).
package r2;

public abstract class s_2 {
}
