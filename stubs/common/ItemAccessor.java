// Stand-in for the functions that read an item's enabled flag and code.
package common;

public interface ItemAccessor {
    boolean isEnabled(Object item);

    int getCode(Object item);
}
