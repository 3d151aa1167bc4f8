// Stands in for Compose's brush (type only).
package r2;

public class y_2 {
}
