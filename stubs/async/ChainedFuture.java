// Stands in for the concurrency library's future chain: the completer that settles it.
package async;

import futures.ResultCompleter;

public class ChainedFuture {
  public ResultCompleter completer;
}
