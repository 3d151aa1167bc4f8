// Stands in for the maps plugin's result: replies to Dart on its channel.
package io.flutter.plugins.googlemaps;

import java.util.Collections;

public final class y1_2 {
    private final ck.a_2 reply;

    public y1_2(ck.a_2 reply) {
        this.reply = reply;
    }

    public void success(Object result) {
        reply.f(Collections.singletonList(result));
    }

    public void a(Throwable error) {
        reply.f(ug.e_2.h(error));
    }
}
