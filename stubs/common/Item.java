// Stand-in for an item with an enabled flag and a code (type only).
package common;

public interface Item {
    boolean isEnabled();

    int getCode();
}
