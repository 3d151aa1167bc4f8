/*
 * Engine attach creates the success manager, the share helper and the channel on the engine's
 * messenger; activity attach registers the manager for activity results and gives the helper the
 * activity; each call hands its reply to the manager before sharing starts.
 */
package share.plugin

import embedding.ActivityBindingImpl
import engine.EngineBinding
import engine.EnginePlugin
import lifecycle.ActivityAwarePlugin
import lifecycle.ActivityBinding
import share.success.ShareSuccessManager
import xl.n_2
import xl.p_2
import xl.q_2
import xl.r_2

/** The share plugin: methods "share" and "shareFiles", each answered once the share sheet closes. */
class SharePlusPlugin : EnginePlugin, ActivityAwarePlugin, p_2 {
    /**
     * The lateinit fields are set only in onAttachedToEngine, so any activity callback or method
     * call before it throws UninitializedPropertyAccessException.
     */
    private lateinit var channel: r_2
    private lateinit var manager: ShareSuccessManager
    private lateinit var share: SharePlusManager
    private var binding: ActivityBindingImpl? = null

    override fun onAttachedToEngine(binding: EngineBinding) {
        manager = ShareSuccessManager()
        share = SharePlusManager(binding.applicationContext, manager)
        channel = r_2(binding.messenger, "dev.fluttercommunity.plus/share")
        channel.setHandler(this)
    }

    override fun onDetachedFromEngine(binding: EngineBinding) {
        channel.setHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityBinding) {
        val activityBinding = binding as ActivityBindingImpl
        this.binding = activityBinding
        activityBinding.addResultListener(manager)
        share.activity = activityBinding.activity
    }

    /**
     * A configuration change runs the full detach and then the full attach, so the result listener
     * is removed before being added again.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityBinding) = onAttachedToActivity(binding)

    /**
     * With no activity attached, binding is null and the remove call is skipped.
     */
    override fun onDetachedFromActivity() {
        binding?.removeResultListener(manager)
        binding = null
        share.activity = null
    }

    override fun onMethodCall(call: n_2, result: q_2) {
        if (call.method != "share" && call.method != "shareFiles") {
            result.notImplemented()
            return
        }
        // When setCallback refuses the reply, nothing is shared and this method returns without
        // touching result.
        if (!manager.setCallback(result)) {
            return
        }
        try {
            if (call.method == "share") {
                share.shareText(call.argument<String>("text")!!, call.argument("subject"))
            } else {
                share.shareFiles(call.argument("paths")!!, call.argument("mimeTypes"), call.argument("text"), call.argument("subject"))
            }
        } catch (e: Exception) {
            // Any exception, including the NullPointerException from a missing "text" or "paths",
            // clears the stored reply and answers with "Share failed".
            manager.clear()
            result.error("Share failed", e.message, null)
        }
    }
}
