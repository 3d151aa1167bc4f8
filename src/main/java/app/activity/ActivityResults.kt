/*
 * Routes activity results by key. register gives each new key a request code that no other key
 * holds, stores its callback and contract, and delivers any result held while no callback could
 * take it. launch marks the key as launched, then posts a synchronous result or starts an activity
 * or intent sender under that code. dispatchResult maps the code back to its key: a launched key
 * with a callback gets the parsed result at once, and otherwise the raw result waits for the next
 * register.
 */
package app.activity

import android.content.Intent
import android.content.IntentSender
import android.os.Handler
import android.os.Looper
import contract.ResultContract
import results.CallbackEntry
import results.ResultCallback

/** The activity's result registry: keys with request codes, their callbacks and undelivered results. */
class ActivityResults(private val activity: BaseActivity) {
    val keyByRequestCode = HashMap<Int, String>()
    private val requestCodeByKey = HashMap<String, Int>()
    val callbacksByKey = HashMap<String, CallbackEntry>()
    val launchedKeys = ArrayList<String>()
    val parsedResults = HashMap<String, Any?>()
    val pendingResults = HashMap<String, Pair<Int, Intent?>>()

    /** Launches or unregisters one registered key. */
    inner class Launcher(private val key: String) {
        fun launch(input: Any?) = launch(key, input)

        // Removes the key from every map, including its code in both directions, so a later
        // register draws a new code.
        fun unregister() {
            launchedKeys.remove(key)
            requestCodeByKey.remove(key)?.let { keyByRequestCode.remove(it) }
            callbacksByKey.remove(key)
            parsedResults.remove(key)
            pendingResults.remove(key)
        }
    }

    fun register(key: String, contract: ResultContract, callback: ResultCallback<Any?>): Launcher {
        if (key !in requestCodeByKey) {
            var code = DefaultProvider.REQUEST_CODE_PROVIDER() as Int
            // Draws again while the code is taken, so no two keys share one; a key that is already
            // registered keeps its code.
            while (code in keyByRequestCode) code = DefaultProvider.REQUEST_CODE_PROVIDER() as Int
            keyByRequestCode[code] = key
            requestCodeByKey[key] = code
        }
        callbacksByKey[key] = CallbackEntry(callback, contract)
        if (key in parsedResults) callback.onResult(parsedResults.remove(key))
        // A raw result held by dispatchResult is parsed with the contract just registered,
        // delivered once, and then dropped.
        pendingResults.remove(key)?.let { callback.onResult(contract.parseResult(it.first, it.second)) }
        return Launcher(key)
    }

    fun launch(key: String, input: Any?) {
        val code = requestCodeByKey[key] ?: throw IllegalStateException("Launching unregistered key $key")
        val contract = callbacksByKey[key]!!.contract
        launchedKeys.add(key)
        val handler = Handler(Looper.getMainLooper())
        val syncResult = contract.getSynchronousResult(activity, input)
        if (syncResult != null) {
            // Posting hands the result to the main looper to handle later rather than inline.
            handler.post(DispatchRunnable(this, code, syncResult, 0))
            return
        }
        val intent = contract.createIntent(activity, input)
        if (intent.action != INTENT_SENDER_REQUEST) {
            activity.startActivityForResult(intent, code)
            return
        }
        try {
            val sender = intent.getParcelableExtra<IntentSender>(EXTRA_INTENT_SENDER)
            activity.startIntentSenderForResult(sender, code, null, 0, 0, 0)
        } catch (e: IntentSender.SendIntentException) {
            // The failure comes back as this request's result.
            handler.post(DispatchRunnable(this, code, e, 1))
        }
    }

    companion object {
        const val INTENT_SENDER_REQUEST = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
        const val EXTRA_INTENT_SENDER = "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST"
    }

    /** False when the request code is not this registry's. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keyByRequestCode[requestCode] ?: return false
        val entry = callbacksByKey[key]
        // launchedKeys.remove drops one entry and reports whether one existed. A key launched
        // twice keeps one entry after the first result, so the second result still goes straight
        // to the callback.
        if (entry != null && launchedKeys.remove(key)) {
            (entry.callback as ResultCallback<Any?>).onResult(entry.contract.parseResult(resultCode, data))
        } else {
            parsedResults.remove(key)
            // Replaces any earlier held result, so only the newest reaches the next register.
            pendingResults[key] = Pair(resultCode, data)
        }
        return true
    }
}
