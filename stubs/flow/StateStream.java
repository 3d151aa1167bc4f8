// Stands in for the coroutine library's mutable state flow.
package flow;

public interface StateStream {}
