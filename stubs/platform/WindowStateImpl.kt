// Stand-in for Compose's WindowInfo: whether the window has focus.
package platform

interface WindowState

class WindowStateImpl(@JvmField var focused: Boolean) : WindowState {
    fun isFocused() = focused
}
