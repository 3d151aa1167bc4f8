// Stands in for Compose's path (type only).
package r2;

public class k0_2 {
}
