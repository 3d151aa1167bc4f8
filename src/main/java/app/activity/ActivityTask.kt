/*
 * Runs the activity's default back handling when kind is 1; any other kind does nothing.
 */
package app.activity

/** Kind 1: the activity's own back handling, the dispatcher's fallback. */
class ActivityTask(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) activity.finishOnBack()
    }
}
