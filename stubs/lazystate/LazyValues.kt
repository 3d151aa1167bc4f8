// Stands in for the marker of a lazy value that was never computed.
package lazystate

object LazyValues {
    @JvmField val UNINITIALIZED = Any()
}
