// Stands in for in-app messaging's text builder.
package support

import model.TextModel

class TextBuilder(val kind: Int, val flags: Int) {
    var text: String? = null
    var hexColor: String? = null

    fun build() = TextModel(text, hexColor)
}
