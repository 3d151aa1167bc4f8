// Stands in for a library value object chosen by variant.
package jm;

public final class c_2 {
    public final int variant;

    public c_2(int variant) {
        this.variant = variant;
    }
}
