// Stands in for the in-app messaging campaign proto of a text.
package proto

class TextInfo(private val text: String, private val hexColor: String) {
    fun getText() = text

    fun getHexColor() = hexColor
}
