/*
 * Places the measured child at 0,0 whatever scope it is called with.
 */
package app.imageloading

/** Places a measured child at the origin. */
class PlaceAtOrigin(val placeable: g3.l0_2.Placeable, val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        placeable.place(0, 0)
    }
}
