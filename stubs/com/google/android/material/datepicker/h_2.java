// Stand-in for shrunk helper code merged into this class: a value touch, string joins, a call that never returns
// and Compose's node helpers (set a node's key hash, compose a node's content and close the node).
package com.google.android.material.datepicker;

public final class h_2 {
    public static void E(Object value) {
    }

    public static String q(String text, long value) {
        return text + value;
    }

    public static StringBuilder u(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** Never returns: fails with the value it is given. */
    public static void G(Object value) {
        if (value instanceof RuntimeException) throw (RuntimeException) value;
        throw new IllegalStateException(String.valueOf(value));
    }

    public static void z(int keyHash, runtime.ComposeContextImpl composer, int value, functions.Callback2 setter) {
        composer.updateRememberedValue(value);
        setter.invoke(composer.getCurrentNode(), keyHash);
    }

    public static void y(int flags, functions.Callback2 content, runtime.ComposeContextImpl composer, boolean unused) {
        content.invoke(composer, flags);
        composer.endNode();
    }
}
