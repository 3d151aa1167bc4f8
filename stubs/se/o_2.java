// Stands in for the Maps SDK's initializer (the SDK is not rebuilt): reports the renderer in use, the latest when none is asked.
package se;

import android.content.Context;

public final class o_2 {
    private o_2() {}

    public static void a(Context context, n_2 preferredRenderer, media.util.RendererInitializer callback) {
        callback.onMapsSdkInitialized(preferredRenderer != null ? preferredRenderer : n_2.LATEST);
    }
}
