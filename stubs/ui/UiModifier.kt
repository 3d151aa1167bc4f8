// Stand-in for Compose's Modifier: a chain of elements.
package ui

interface UiModifier {
    fun then(other: UiModifier): UiModifier =
        if (other === BaseModifier.INSTANCE) this else Chain(elements() + other.elements())

    fun elements(): List<UiModifier> = listOf(this)

    private class Chain(val list: List<UiModifier>) : UiModifier {
        override fun elements() = list
    }
}
