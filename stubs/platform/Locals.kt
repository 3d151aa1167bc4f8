// Stand-in for Compose's platform composition locals.
package platform

object Locals {
    @JvmField val windowInfo = Any()
}
