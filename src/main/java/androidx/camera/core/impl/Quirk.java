package androidx.camera.core.impl;

/** A device workaround. */
public interface Quirk {
}
