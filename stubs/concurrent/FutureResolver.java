// Stand-in for a futures library's resolver: attaches a completer to the work it starts.
package concurrent;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
