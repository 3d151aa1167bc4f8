// Stands in for CameraX's resolution selector builder, started from a selector.
package yd;

import o0.a_2;

public class l_2 {
    public int a;
    public Object b;
    public Object c;
    public Object d;

    public l_2(a_2 selector) {
        a = selector.d;
        b = selector.a;
        c = selector.b;
        d = selector.c;
    }

    public a_2 c() {
        return new a_2(b, c, d, a);
    }
}
