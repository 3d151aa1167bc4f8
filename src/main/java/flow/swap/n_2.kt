/*
 * Empty returns an empty element list, so anything walking the chain finds nothing in it.
 */
package flow.swap

/** A modifier under its merged name: the same chain of elements as [ui.UiModifier]. */
interface n_2 : ui.UiModifier {
    /** The modifier with nothing in it. */
    object Empty : n_2 {
        override fun elements() = emptyList<ui.UiModifier>()
    }
}
