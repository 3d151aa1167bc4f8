// Stands in for the navigation library's back stack entry.
package navigation;

public class BackStackEntry {
    public final Object destination;
    public final String id;

    public BackStackEntry(Object destination, String id) {
        this.destination = destination;
        this.id = id;
    }
}
