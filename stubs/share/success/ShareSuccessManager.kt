// Stand-in for share_plus's result keeper: holds the pending share call and answers it, when the
// share sheet's activity result (request code 22643) arrives, with the app the user shared to.
package share.success

import android.content.Intent
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import java.util.concurrent.atomic.AtomicBoolean
import xl.q_2
import xl.t_2

class ShareSuccessManager : t_2 {
    /** True while no share call waits for its answer. */
    val isCalledBack = AtomicBoolean(true)
    var callback: q_2? = null

    /** Keeps the call to answer; while another waits, answers this one with an error and gives false. */
    fun setCallback(result: q_2): Boolean {
        if (!isCalledBack.compareAndSet(true, false)) {
            result.error("Share callback error", "An earlier share sheet has not closed yet.", null)
            return false
        }
        SharePlusPendingIntent.result = ""
        callback = result
        return true
    }

    /** Drops the waiting call, as after a share that failed to start. */
    fun clear() {
        callback = null
        isCalledBack.set(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != 22643) {
            return false
        }
        if (isCalledBack.compareAndSet(false, true)) {
            callback?.success(SharePlusPendingIntent.result)
            callback = null
        }
        return true
    }
}
