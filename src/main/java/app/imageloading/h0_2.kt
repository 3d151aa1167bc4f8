package app.imageloading

/** The zero constraints. */
object h0_2 {
    @JvmField val a = c4.a_2.pack(0, 0, 0, 0)
}
