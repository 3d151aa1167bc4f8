// Stand-in for a source of list items (type only).
package items;

public class ItemSource {
}
