// Stand-in for the Kotlin runtime's Unit under this name.
package oo;

public final class a0_2 {
    public static final a0_2 a = new a0_2();

    private a0_2() {}
}
