/*
 * Provides two dozen zero-argument functions, one for each selector value, and each computes its
 * value on every call. The values are two repeating animation specs, thread-check messages, a
 * replay executor, reflective hooks into window-manager internals, the system tooltip title, a
 * fixed number, two jm.c_2 values, null, and coroutine dispatchers. The companion holds one shared
 * instance for each selector from 0 to 23. No getter caches its result, so repeated invocations
 * redo reflection lookups and build new objects. Several reflection failures end in null or a log
 * line, while selectors 10 and 12 let exceptions escape.
 */
package app.ui.spy

import android.content.res.Resources
import android.os.Build
import android.util.Log
import android.view.View

import androidx.appcompat.view.WindowCallbackWrapper

import com.posthog.internal.PostHogThreadFactory

import java.lang.reflect.Field
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import w0.e1_2

// Each instance computes one value on demand; the value is chosen by [selector].
class WindowSpyProvider(val selector: Int) : () -> Any? {
    /**
     * Some selectors share a getter that switches on selector again: 2 to 4 reach threadMessage,
     * 8, 10 and 14 reach field, and 9, 11 and 13 reach clazz.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> reverse
            1 -> restart
            2 -> threadMessage
            3 -> threadMessage
            4 -> threadMessage
            5 -> executor
            6 -> applyFix
            7 -> tooltipTitle
            8 -> field
            9 -> clazz
            10 -> field
            11 -> clazz
            12 -> manager
            13 -> clazz
            14 -> field
            15 -> 33554432
            16 -> jm.c_2(0)
            17 -> jm.c_2(1)
            18 -> null
            19 -> getDispatcher()
            20 -> getDispatcher()
            21 -> getDispatcher()
            22 -> getDispatcher()
            else -> getDispatcher()
        }
    }

    /**
     * The two animation getters differ only in the first number passed to e0 (600 here, 1700
     * below) and in the e1_2 entry, Reverse or Restart.
     */
    val reverse
        get() = so.e_2.M(so.e_2.e0(600, 200, null, 4), e1_2.Reverse, 4)


    val restart
        get() = so.e_2.M(so.e_2.e0(1700, 200, null, 4), e1_2.Restart, 4)


    /**
     * invoke reaches this only for selectors 2, 3 and 4. The else branch, which returns the
     * tooltip title, applies only when the property is read directly with another selector.
     */
    val threadMessage: String
        get() = when (selector) {
            2 -> {
                "Must be called on a background thread, was called on ${bh.c_2.b()}."
            }

            3 -> {
                "Must be called on a blocking thread, was called on ${bh.c_2.b()}."
            }

            4 -> {
                "Must not be called on a main thread, was called on ${bh.c_2.b()}."
            }

            else -> tooltipTitle
        }

    /**
     * Each read creates a new single-thread scheduled executor from a PostHogThreadFactory. Every
     * invoke with selector 5 therefore yields a separate executor, and the caller has to shut each
     * one down.
     */
    val executor: ScheduledExecutorService
        get() = Executors.newSingleThreadScheduledExecutor(PostHogThreadFactory("PostHogReplayThread"))

    val applyFix: hl.c_2
        get() {
            val callbacks = hl.c_2()
            val swapViews = i2.u_2(callbacks, 28)
            // Any Throwable from the lookups, the cast or swapViews is logged, and callbacks is
            // still returned. If the failure happens before set, the field keeps its old list.
            try {
                val instance: Any? = hl.f_2.b.value
                // Nothing is swapped when the instance or the field is null, and the new hl.c_2 is
                // returned either way.
                if (instance != null) {
                    val mViewsField = hl.f_2.c.value as Field?
                    if (mViewsField != null) {
                        // The list is read, passed through swapViews, and whatever swapViews returns
                        // is written back into the same field on the same instance.
                        val currentViews = mViewsField.get(instance) as ArrayList<View>
                        mViewsField.set(
                            instance,
                            swapViews.invoke(
                                currentViews,
                            )
                        )
                    }
                }
            } catch (throwable: Throwable) {
                Log.w("WindowManagerSpy", throwable)
            }
            return callbacks
        }

    val tooltipTitle: String
        get() {
            // getIdentifier returns 0 when no such resource exists. getString(0) then throws
            // NotFoundException, and the code falls back to the literal Tooltip.
            val windowSystemLabelId = Resources.getSystem().getIdentifier("tooltip_popup_title", "string", "android")
            return try {
                Resources.getSystem().getString(windowSystemLabelId)
            } catch (e: Resources.NotFoundException) {
                "Tooltip"
            }
        }

    val field: Field?
        get() {
            return when (selector) {
                // runCatching turns a failing getDeclaredField or setAccessible into null, so this
                // lookup does not throw for selector 8.
                8 -> {
                    (hl.e_2.d.value as Class<*>?)?.let { wrapperClass ->
                        runCatching {
                            wrapperClass.getDeclaredField("mWrapped").apply {
                                isAccessible = true
                            }
                        }.getOrNull()
                    }
                }

                // Unlike selectors 8 and 14, a missing mViews field is not caught here, so
                // NoSuchFieldException propagates out of invoke.
                10 -> {
                    (hl.f_2.a.value as Class<*>?)?.let { globalClass ->
                        globalClass.getDeclaredField("mViews").apply {
                            isAccessible = true
                        }
                    }
                }

                else -> {
                    (hl.g_2.a.value as Class<*>?)?.let { decorViewClass ->
                        val version = Build.VERSION.SDK_INT
                        // On API 24 (N) or later the field is mWindow. On API 23 it is this$0, the
                        // name Java gives an inner class's reference to its outer instance.
                        val name = if (version >= Build.VERSION_CODES.N) {
                            "mWindow"
                        } else {
                            "this\$0"
                        }
                        try {
                            decorViewClass.getDeclaredField(name).apply {
                                isAccessible = true
                            }
                        } catch (e: NoSuchFieldException) {
                            Log.d("WindowSpy", "Unexpected exception retrieving $decorViewClass#$name on API $version", e)
                            null
                        }
                    }
                }
            }
        }

    val clazz: Class<*>?
        get() {
            return when (selector) {
                9 -> {
                    try {
                        // If the AndroidX class cannot be loaded, the older support-library name
                        // is tried, and null is returned when both fail.
                        WindowCallbackWrapper::class.java
                    } catch (androidXClassNotFound: Throwable) {
                        try {
                            Class.forName("android.support.v7.view.WindowCallbackWrapper")
                        } catch (supportLibClassNotFound: Throwable) {
                            null
                        }
                    }
                }

                11 -> {
                    try {
                        Class.forName("android.view.WindowManagerGlobal")
                    } catch (throwable: Throwable) {
                        Log.w("WindowManagerSpy", throwable)
                        null
                    }
                }

                else -> {
                    val version = Build.VERSION.SDK_INT
                    // Example: API 23 equals M and resolves the nested PhoneWindow$DecorView in
                    // the policy package, while API 22 falls through to the impl package.
                    val className = when {
                        version >= Build.VERSION_CODES.N ->
                            "com.android.internal.policy.DecorView"
                        version == Build.VERSION_CODES.M ->
                            "com.android.internal.policy.PhoneWindow\$DecorView"
                        else -> "com.android.internal.policy.impl.PhoneWindow\$DecorView"
                    }
                    try {
                        Class.forName(className)
                    } catch (throwable: Throwable) {
                        Log.d("WindowSpy", "Unexpected exception loading $className on API $version", throwable)
                        null
                    }
                }
            }
        }

    val manager: Any?
        get() {
            // getInstance is invoked with a null receiver, so it must be static. A null class
            // gives null, while a missing method or a failing call throws out of invoke.
            return (hl.f_2.a.value as Class<*>?)?.getMethod("getInstance")?.invoke(null)
        }

    /**
     * These are shared handles, one per selector. They are not cached values, because every getter
     * recomputes on each invoke.
     */
    companion object {
        val reverseAnimation = WindowSpyProvider(0)
        val restartAnimation = WindowSpyProvider(1)
        val backgroundThreadGuard = WindowSpyProvider(2)
        val blockingThreadGuard = WindowSpyProvider(3)
        val mainThreadGuard = WindowSpyProvider(4)
        val replayExecutor = WindowSpyProvider(5)
        val viewListHook = WindowSpyProvider(6)
        val tooltipTitleAccessor = WindowSpyProvider(7)
        val wrappedFieldSpy = WindowSpyProvider(8)
        val callbackWrapperClassSpy = WindowSpyProvider(9)
        val viewsFieldSpy = WindowSpyProvider(10)
        val managerClassSpy = WindowSpyProvider(11)
        val managerSpy = WindowSpyProvider(12)
        val decorSpy = WindowSpyProvider(13)
        val decorWindowFieldSpy = WindowSpyProvider(14)
        val secureSpy = WindowSpyProvider(15)
        val firstVariantSpy = WindowSpyProvider(16)
        val secondVariantSpy = WindowSpyProvider(17)
        val nullTransform = WindowSpyProvider(18)
        val default = WindowSpyProvider(19)
        val io = WindowSpyProvider(20)
        val main = WindowSpyProvider(21)
        val unconfined = WindowSpyProvider(22)
        val delegate = WindowSpyProvider(23)
    }

    /**
     * Selector 23, named delegate in the companion, and any other unlisted value get
     * Dispatchers.Default.
     */
    fun getDispatcher(): CoroutineDispatcher = when (selector) {
        19 -> Dispatchers.Default
        20 -> Dispatchers.IO
        21 -> Dispatchers.Main
        22 -> Dispatchers.Unconfined
        else -> Dispatchers.Default
    }
}
