// Stand-in for a conflated flow of Paging hints: collectors get the latest hint and every later one.
package flows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class HintFlow {
    private final List<Consumer<Object>> collectors = new CopyOnWriteArrayList<>();
    private Object latest;

    public void emit(Object hint) {
        latest = hint;
        for (Consumer<Object> collector : collectors) collector.accept(hint);
    }

    public void collect(Consumer<Object> collector) {
        collectors.add(collector);
        if (latest != null) collector.accept(latest);
    }
}
