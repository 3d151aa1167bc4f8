// Stands in for the concurrency library's completer of a future, the same as concurrent.FutureCompleter.
package futures;

public class ResultCompleter extends concurrent.FutureCompleter {}
