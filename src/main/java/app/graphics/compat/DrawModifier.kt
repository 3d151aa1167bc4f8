/*
 * Draws into whatever content scope the caller supplies.
 */
package app.graphics.compat

/** A draw modifier: draws into the content scope it is given. */
interface DrawModifier {
    fun draw(scope: t2.e_2)
}
