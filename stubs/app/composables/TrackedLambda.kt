// Stands in for Compose's composable lambda with its group key (type only).
package app.composables

class TrackedLambda(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean)
