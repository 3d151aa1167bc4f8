package androidx.camera.core.impl;

import media.util.FontMatcher;

/** Callback whose handlers do nothing unless overridden. */
public abstract class i_2 {

    /**
     * Has no state; subclasses override only the callbacks they need.
     */
    public i_2() {
    }

    public void onCaptured(FontMatcher matcher) {
    }

    public void onFailed(o_2 failure) {
    }

    public void onCompleted() {
    }
}
