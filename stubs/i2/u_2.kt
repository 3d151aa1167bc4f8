// Stands in for a merged library lambda; kind 28 is the window-spy library's views-list swap.
package i2

import android.view.View

class u_2(@JvmField val target: Any?, @JvmField val kind: Int) : (ArrayList<View>) -> ArrayList<View> {
    override fun invoke(old: ArrayList<View>): ArrayList<View> = (target as hl.c_2).delegatingViewList(old)
}
