// Stands in for in-app messaging's action builder.
package support

import model.Button
import model.ButtonModel

class ButtonBuilder(val kind: Int, val flags: Int) {
    var actionUrl: String? = null
    var button: Button? = null

    fun build() = ButtonModel(actionUrl, button)
}
