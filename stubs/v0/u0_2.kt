// Stands in for Compose's merged frame callback lambdas: this one does nothing with the frame time.
package v0

class u0_2(val owner: Any?, val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}
