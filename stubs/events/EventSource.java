// Stand-in for the crash reporter's event source, kept as its JSON fields; a library's event source whose channel emits without suspending;
// and the work runtime's processor: its execution listeners under their lock.
package events;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class EventSource extends java.util.HashMap<String, Object> {
    public final Channel channel = new Channel();
    public final Object lock = new Object();
    public final java.util.ArrayList<StateListener> listeners = new java.util.ArrayList<>();

    public static final class Channel {
        public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(1, 64, BufferOverflow.SUSPEND);

        public void emit(Object value) {
            events.tryEmit(value);
        }
    }
}
