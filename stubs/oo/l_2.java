// Stand-in for the Kotlin runtime's Pair under this name.
package oo;

public final class l_2 {
    public final Object first;
    public final Object second;

    public l_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
