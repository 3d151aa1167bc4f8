// Stand-in for Compose's lazy layout measure policy: hands the item content factory to the given policy.
package foundation

import functions.Callback2
import lazylayout.ItemContentFactory

class MeasureLambda(val kind: Int, val factory: ItemContentFactory, val policy: Callback2) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = policy.invoke(factory, p2)
}
