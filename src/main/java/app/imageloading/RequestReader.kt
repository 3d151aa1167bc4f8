/*
 * Reads the painter's current request each time it is called.
 */
package app.imageloading

/** Reads the request of an image painter. */
class RequestReader(val owner: ImagePainter, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner.request
}
