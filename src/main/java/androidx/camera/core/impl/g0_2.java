// Stand-in for a camera library's surface-closed exception: the surface that was closed.
package androidx.camera.core.impl;

public class g0_2 extends Exception {
    public final Object a;

    public g0_2(String message, Object surface) {
        super(message);
        this.a = surface;
    }
}
