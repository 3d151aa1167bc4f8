// Stands in for Compose's text input session parts: the field node, its holder and the session scope.
package textinput

import editing.EditValue
import editing.EditorOptions
import platform.KeyboardController

class FieldHolder(var node: Any?)

class TextFieldNode(val textState: Any?, val selectionState: Any?, val locals: Map<Any?, Any?>)

class ActionScope {
    var value: EditValue? = null
    var options: EditorOptions? = null
    var onValueChange: ((Any?) -> Any?)? = null
    var onImeAction: ((Any?) -> Any?)? = null
    var textState: Any? = null
    var selectionState: Any? = null
    var keyboard: KeyboardController? = null
}
