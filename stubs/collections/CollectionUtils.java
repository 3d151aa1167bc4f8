// Stand-in for the collection helpers: snapshot copies as lists.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    public static List toList(Iterable<?> items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static ArrayList copy(Collection<?> items) {
        return new ArrayList<>(items);
    }
}
