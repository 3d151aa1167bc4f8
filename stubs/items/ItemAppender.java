// Stand-in for a list-item appender.
package items;

public interface ItemAppender {
    void appendItem(ItemDescriptor descriptor, int value);
}
