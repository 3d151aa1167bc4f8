// Stands in for in-app messaging's button builder fields.
package holders

class ButtonSpec(val kind: Int, var text: Any?) {
    var color: Any? = null
}
