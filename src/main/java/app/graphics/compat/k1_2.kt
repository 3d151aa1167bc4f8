package app.graphics.compat

/** A draw modifier: draws into the content scope it is given. */
interface k1_2 {
    fun f(entry: t2.e_2)
}
