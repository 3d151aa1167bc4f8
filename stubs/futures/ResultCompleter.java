// Stands in for the concurrency library's completer of a future.
package futures;

public class ResultCompleter {}
