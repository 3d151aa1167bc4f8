// Stands in for CameraX's output surface and settable operation: the completers they are handed.
package processing

import completer.ResultCompleter

class OutputSurface {
    var closeCompleter: ResultCompleter? = null
}

class SettableOperation {
    var completer: ResultCompleter? = null
}
