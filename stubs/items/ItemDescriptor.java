// Stand-in for a list item's descriptor (type only).
package items;

public class ItemDescriptor {
}
