/*
 * Declares one callback that receives the r0_2 instance it concerns.
 */
package androidx.camera.core.impl;

public interface q0_2 {
    void a(r0_2 reader);
}
