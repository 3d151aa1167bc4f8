// Stands in for a loader that suspends its caller until a result arrives.
package loader

import kotlinx.coroutines.CancellableContinuation

class Loader {
    @JvmField var continuation: CancellableContinuation<*>? = null
}
