// Stands in for the graphics layer's default compositing strategy.
package flags

object Flags {
    @JvmField val defaultValue = 0
}
