// Stands in for the in-app messaging campaign proto of a button; equal when their fields are.
package proto

data class ButtonInfo(private val buttonColor: String, private val text: TextInfo?) {
    fun getButtonColor() = buttonColor

    fun hasText() = text != null

    fun getText() = text ?: TextInfo("", "")

    companion object {
        private val DEFAULT = ButtonInfo("", null)

        @JvmStatic fun getDefaultInstance() = DEFAULT
    }
}
