package app.imageloading

/** Reads the request of an image painter. */
class j_2(val owner: o_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner.request
}
