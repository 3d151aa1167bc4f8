// Stands in for a library's callback bound to a control.
package callbacks

class BoundCallback(val target: Any?, val kind: Int)
