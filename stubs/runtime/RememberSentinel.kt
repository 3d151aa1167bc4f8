// Stand-in for Compose's empty-slot marker.
package runtime

object RememberSentinel {
    @JvmField val EMPTY = Any()
}
