// Stand-in for one Compose modifier element (layout, draw, graphics layer, semantics, prefetch): its kind and value.
package ui

class ElementModifier(@JvmField val name: String, @JvmField val value: Any?) : UiModifier
