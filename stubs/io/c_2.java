// Stands in for a library's failed request: the owner chain that leads to its error listener, and the request.
package io;

import java.util.function.BiConsumer;

public final class c_2 {
    public final Hop a;
    public final Object b;

    public c_2(Hop a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** One object of the owner chain; the last one hands errors to its listener. */
    public static final class Hop {
        public Hop d;
        public Hop c;
        public Hop G;
        public BiConsumer<ao.d_2, Object> listener;

        public void c(ao.d_2 error, Object source) {
            listener.accept(error, source);
        }
    }
}
