package app.imageloading

/** How far an image painter's loading is, and the painter to show for it. */
sealed class i_2 {
    abstract val painter: w2.b_2?
}

/** Loading, with the placeholder's painter. */
class g_2(override val painter: w2.b_2?) : i_2()

/** Loaded. */
class h_2(override val painter: w2.b_2, val result: ib.t_2) : i_2()

/** Failed, with the error drawable's painter. */
class f_2(override val painter: w2.b_2?, val result: ib.f_2) : i_2()
