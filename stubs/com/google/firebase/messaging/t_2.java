// Stands in for a merged library class; kind 9 is the window-spy library's listeners of one window.
package com.google.firebase.messaging;

public final class t_2 {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }
}
