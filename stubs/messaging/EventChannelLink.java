// Stand-in for the Flutter engine's event channel: answers Dart's listen and cancel on its name and
// sends each event to Dart as a reply envelope.
package messaging;

import engine.MessageBus;

public class EventChannelLink {
    public interface EventSink extends channels.EventEmitter {
        void success(Object event);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    private final MethodChannelLink link;

    public EventChannelLink(MessageBus messenger, String name) {
        link = new MethodChannelLink(messenger, name, StandardCodec.INSTANCE, null);
    }

    public void setStreamHandler(StreamHandler handler) {
        link.setHandler(handler == null ? null : (call, result) -> {
            // A second listen goes straight to onListen, and a cancel needs no active stream.
            // Events from an older sink still reach Dart. Flutter's EventChannel cancels the
            // earlier stream first and drops its events.
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, new EventSink() {
                    @Override
                    public void success(Object event) {
                        link.messenger.send(link.name, link.codec.encodeSuccessEnvelope(event), null);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        link.messenger.send(link.name, link.codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails), null);
                    }
                });
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            } else {
                result.notImplemented();
                return;
            }
            result.success(null);
        });
    }
}
