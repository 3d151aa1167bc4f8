package app.dispatch

/** Compose's draw scope of a layout node. Compose's renderer is not rebuilt, so there is no content to draw. */
open class i0_2 : t2.e_2 {
    fun a() {
    }
}
