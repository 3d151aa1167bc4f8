// Stand-in for a reference holder.
package l;

public final class z_2 {
    public Object b;
}
