// Stands in for the sign-in plugin's future callback.
package io.flutter.plugins.googlesignin;

public interface b_2 {
    void d(hg.n_2 task);
}
