// Stands in for CameraX's wait for the repeating request's start.
package request

import completer.ResultCompleter

class RepeatingRequestWaiter {
    var startCompleter: ResultCompleter? = null
}
