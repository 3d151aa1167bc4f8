// Stands in for the concurrency library's resolver that a future hands its completer to.
package futures;

public interface CompleterResolver {
  Object attachCompleter(ResultCompleter completer);
}
