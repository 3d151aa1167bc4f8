// Stands in for the sign-in plugin's void result: replies to Dart on its channel.
package io.flutter.plugins.googlesignin;

import java.util.Collections;

public final class m_2 implements t_2 {
    private final ck.a_2 reply;

    public m_2(ck.a_2 reply) {
        this.reply = reply;
    }

    public void b() {
        reply.f(Collections.singletonList(null));
    }

    public void a(j_2 error) {
        reply.f(ug.e_2.h(error));
    }
}
