package androidx.camera.core.impl;

public class w_2 {
    public u_2 a;

    public w_2(u_2 state) {
        a = state;
    }
}
