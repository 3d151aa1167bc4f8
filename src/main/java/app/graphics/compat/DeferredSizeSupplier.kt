package app.graphics.compat

/**
 * Zero-argument callback bound to a [ViewStateHolder]. Modes 0 and 1 return a packed position of the
 * holder wrapped as a [q2.c_2]; any other mode asks the holder to update.
 */
class DeferredSizeSupplier(
    val owner: ViewStateHolder,
    val mode: Int,
) : Function0<Any> {
    /**
     * Modes 0 and 1 share this branch, but getPackedOffset still tells them apart, so only mode 0
     * reads live coordinates.
     */
    override fun invoke(): Any = when (mode) {
        0 -> q2.c_2(getPackedOffset())
        1 -> q2.c_2(getPackedOffset())
        else -> {
            // Every mode above 1 returns Unit instead of a position.
            owner.requestUpdate()
            Unit
        }
    }

    /**
     * Mode 0: the position of the holder's current coordinates, or the unspecified packed value when
     * there are none. Other modes: the holder's stored packed offset.
     */
    fun getPackedOffset(): Long = when (mode) {
        0 -> (owner.coordinatesState.value as g3.v_2?)?.W(0L) ?: 9205357640488583168L
        else -> owner.packedOffset
    }
}
