/*
 * Base capture callback whose three handlers have empty bodies, so a subclass overrides only the
 * events it needs and the rest do nothing.
 */
package androidx.camera.core.impl;

import media.util.FontMatcher;

/** Callback whose handlers do nothing unless overridden. */
public abstract class CameraCaptureCallback {

    /**
     * Has no state; subclasses override only the callbacks they need.
     */
    public CameraCaptureCallback() {
    }

    public void onCaptured(FontMatcher matcher) {
    }

    public void onFailed(CameraCaptureFailure failure) {
    }

    public void onCompleted() {
    }
}
