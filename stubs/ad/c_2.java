// Stand-in for Compose's colour spaces: a is sRGB, id 0.
package ad;

public final class c_2 {
    public static final c_2 a = new c_2(0);

    public final int id;

    public c_2(int id) {
        this.id = id;
    }
}
