/*
 * Holds constraints packed from four zeros.
 */
package app.imageloading

/** The zero constraints. */
object ZeroConstraints {
    @JvmField val value = c4.a_2.pack(0, 0, 0, 0)
}
