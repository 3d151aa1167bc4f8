// Stand-in for a camera library's session config error listener.
package androidx.camera.core.impl;

public interface f1_2 {
    void onError(i1_2 config);
}
