// Stand-in for a futures library's completer-backed future.
package concurrent;

import async.ResultFuture;

public class CompletionFuture extends ResultFuture<Object> {
}
