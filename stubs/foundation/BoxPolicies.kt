// Stand-in for Compose's Box measure policy: its alignment and constraint propagation.
package foundation

object BoxPolicies {
    class Policy(val alignment: Any?, val propagateMinConstraints: Boolean)

    fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = Policy(alignment, propagateMinConstraints)
}
