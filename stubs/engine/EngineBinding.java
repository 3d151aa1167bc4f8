// Stand-in for the Flutter engine's plugin binding: the application context and the messenger.
package engine;

import android.content.Context;

public class EngineBinding {
    public final Context applicationContext;
    public final MessageBus messenger;

    public EngineBinding(Context applicationContext, MessageBus messenger) {
        this.applicationContext = applicationContext;
        this.messenger = messenger;
    }
}
