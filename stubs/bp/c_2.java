// Stands in for Compose's lazy list item content (type only).
package bp;

public class c_2 {
}
