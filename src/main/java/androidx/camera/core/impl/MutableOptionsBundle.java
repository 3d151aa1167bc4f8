/*
 * create returns a fresh instance, and insertOption puts each key and value straight into the
 * inherited options.
 */
package androidx.camera.core.impl;

/** Options that can still be added to. */
public class MutableOptionsBundle extends w0_2 {
    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Object option, Object value) {
        options.put(option, value);
    }
}
