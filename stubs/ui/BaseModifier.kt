// Stand-in for Compose's empty Modifier.
package ui

class BaseModifier private constructor() : UiModifier {
    override fun then(other: UiModifier) = other

    override fun elements() = emptyList<UiModifier>()

    companion object {
        @JvmField val INSTANCE = BaseModifier()
    }
}
