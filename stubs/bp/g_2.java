// Stands in for Compose's lazy list intervals (type only).
package bp;

public class g_2 {
}
