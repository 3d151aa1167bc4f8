// Stand-in for a read-only list that shows one list followed by another.
package j7;

import java.util.AbstractList;
import java.util.List;

public final class l_2 extends AbstractList<Object> {
    private final List<Object> first;
    private final List<Object> second;

    public l_2(List<Object> first, List<Object> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get(int index) {
        return index < first.size() ? first.get(index) : second.get(index - first.size());
    }

    @Override
    public int size() {
        return first.size() + second.size();
    }
}
