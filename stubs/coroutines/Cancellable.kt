// Stands in for the coroutines library's cancellable handle.
package coroutines

interface Cancellable
