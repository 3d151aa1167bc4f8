// Stand-in for the Flutter engine's reply to a channel message: hands the reply to Dart's side.
package ck;

import java.util.List;
import java.util.function.Consumer;

public class a_2 {
    private final Consumer<List<Object>> sink;

    public a_2(Consumer<List<Object>> sink) {
        this.sink = sink;
    }

    public void f(List<Object> reply) {
        sink.accept(reply);
    }
}
