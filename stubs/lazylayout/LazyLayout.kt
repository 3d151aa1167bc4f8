// Stand-in for Compose's lazy layout pieces: the item content factory, its reuse policy and the prefetch state
// and schedulers.
package lazylayout

import android.view.View

class ItemContentFactory(@JvmField val holder: Any?, @JvmField val itemProvider: () -> Any?)

class ItemReusePolicy(@JvmField val factory: ItemContentFactory)

interface PrefetchScheduler

class ViewPrefetchScheduler(@JvmField val view: View) : PrefetchScheduler

class PrefetchState(@JvmField val scheduler: PrefetchScheduler?) {
    @JvmField var attached: List<Any?>? = null
}

object Schedulers {
    /** Android has no platform-wide scheduler: the view-bound one is used. */
    @JvmField val platformDefault: PrefetchScheduler? = null
}
