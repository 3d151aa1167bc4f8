/*
 * get scans the list in order and returns the first quirk whose runtime class equals quirkClass
 * exactly, so a subclass instance never matches; with no match it returns null.
 */
package androidx.camera.core.impl;

import java.util.List;

/** The workarounds that apply to a device. */
public class Quirks {
    private final List<Quirk> quirks;

    public Quirks(List<Quirk> quirks) {
        this.quirks = quirks;
    }

    public <T extends Quirk> T get(Class<T> quirkClass) {
        for (Quirk quirk : quirks) {
            if (quirk.getClass() == quirkClass) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
