// Stand-in for Compose's SubcomposeLayoutState: the modifier and measure policy of its layout; measure runs the policy.
package layout

import functions.Callback2

class SubcomposeState(@JvmField val reusePolicy: Any?) {
    @JvmField var modifier: Any? = null
    @JvmField var measurePolicy: Callback2? = null

    fun measure(constraints: Any?): Any? = measurePolicy!!.invoke(this, constraints)
}
