package app.functions

/** A navigation destination, with its id and the graph that holds it. */
open class w_2(@JvmField val id: Int) {
    @JvmField
    var parent: z_2? = null
}
