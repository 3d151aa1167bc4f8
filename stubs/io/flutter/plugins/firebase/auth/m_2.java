// Stands in for the Flutter plugins' pigeon result: a value is replied as [value], an error through wrapError.
package io.flutter.plugins.firebase.auth;

import java.util.ArrayList;

public final class m_2 {
    private final ArrayList<Object> wrapped;
    private final ck.a_2 reply;
    public final int kind;

    public m_2(ArrayList<Object> wrapped, ck.a_2 reply, int kind) {
        this.wrapped = wrapped;
        this.reply = reply;
        this.kind = kind;
    }

    public void a(Object result) {
        if (result instanceof Throwable) {
            reply.f(ug.e_2.h((Throwable) result));
        } else {
            wrapped.add(0, result);
            reply.f(wrapped);
        }
    }
}
