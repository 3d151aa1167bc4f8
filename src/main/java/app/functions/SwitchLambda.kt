/*
 * Wraps many unrelated one-argument operations in one Function1 class and picks the operation from
 * the kind fixed at construction. The operations cover navigation lookups, paging load-state
 * updates, view-tree lookups, a color conversion and DataStore corruption logging. invoke casts
 * its argument to the type the branch expects. Kinds 4 and 5, and kinds 19 and 20, go through
 * configureLoadStates and handleCorruption, which branch on the same kind again. The companion
 * holds shared instances for some kinds.
 */
package app.functions

import a9.a_2
import a9.c_2
import a9.r0_2
import android.util.Log
import android.view.View
import com.omega.graya.R

/**
 * The arity of 1 passed to Lambda matches the single argument of invoke, and kind is the only
 * state an instance holds.
 */
class SwitchLambda(val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Each branch casts arg to the type its kind expects. An argument of any other type throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val destination = arg as NavDestination
                // Any NavDestination that is not a NavGraph yields null.
                if (destination is NavGraph) {
                    // Looks up the graph's own start destination id inside that graph.
                    destination.findNode(destination.startDestinationId, true)
                } else {
                    null
                }
            }

            1 -> {
                (arg as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            2 -> (arg as NavBackStackEntry).destination
            3 -> {
                (arg as Function0<*>).invoke()
                Unit
            }
            // Kinds 4 and 5 share one method. Kind 4 leaves the state unchanged, and kind 5 marks append
            // and prepend as needing a refresh.
            4, 5 -> this.configureLoadStates(arg as c_2)
            6 -> {
                val state = arg as c_2
                // First pending request other than REFRESH whose load type is unblocked
                val pending = state.c.firstOrNull {
                    val loadType = it.a
                    loadType != r0_2.REFRESH && state.a[loadType.ordinal] == a_2.UNBLOCKED
                }
                if (pending != null) {
                    // For example, if PREPEND is unblocked and APPEND is not, a pending PREPEND
                    // entry gives Pair(PREPEND, its b), even when an APPEND entry comes earlier in
                    // c.
                    Pair(pending.a, pending.b)
                } else {
                    null
                }
            }

            // Returns b of the first REFRESH entry in c, or null when there is no such entry.
            7 -> (arg as c_2).c.firstOrNull {
                it.a == r0_2.REFRESH
            }?.b

            8 -> (arg as m9.b_2).n()
            9 -> (arg as m9.b_2).y0()
            10 -> (arg as m9.b_2).p0()
            // Ignores its argument entirely.
            11 -> null
            12 -> (arg as m9.h_2).J0()
            13 -> (arg as m9.h_2).w()
            // The safe cast yields null when the parent is null or is a ViewParent that is not
            // itself a View.
            14 -> (arg as View).parent as? View
            // Yields null when the tag is absent or holds an object of another type.
            15 -> (arg as View).getTag(R.id.view_tree_saved_state_registry_owner) as? l9.f_2
            16 -> arg
            // Uses the runtime class, so a subclass reports its own name.
            17 -> (arg as oa.d_2).javaClass.simpleName
            18 -> {
                val color = (arg as r2.x_2).a
                r2.x_2(androidx.compose.ui.graphics.a_2.n(ad.c_2.a, color))
            }
            19, 20 -> this.handleCorruption(arg as s5.b_2)
            // Like kind 16, returns its argument unchanged.
            21 -> arg
            else -> Unit
        }
    }

    /**
     * Kinds 23 and 25 to 29 have no branch in invoke, so they fall to else and return Unit for any
     * argument.
     */
    companion object {
        // Define the SwitchLambda instances for each kind value
        @JvmField val startDestinationGetter = SwitchLambda(0)
        @JvmField val navOptionsConfigurer = SwitchLambda(1)
        @JvmField val destinationGetter = SwitchLambda(2)
        @JvmField val invokeRunnable = SwitchLambda(3)
        @JvmField val parentViewGetter = SwitchLambda(14)
        @JvmField val savedStateOwnerGetter = SwitchLambda(15)
        @JvmField val identity = SwitchLambda(16)
        @JvmField val simpleNameGetter = SwitchLambda(17)
        @JvmField val colorConverter = SwitchLambda(18)
        @JvmField val sessionsCorruptionHandler = SwitchLambda(19)
        @JvmField val settingsCorruptionHandler = SwitchLambda(20)
        @JvmField val uuidIdentity = SwitchLambda(21)
        @JvmField val discardOutput = SwitchLambda(23)
        @JvmField val discardOutput2 = SwitchLambda(25)
        @JvmField val discardOutput3 = SwitchLambda(26)
        @JvmField val discardOutput4 = SwitchLambda(27)
        @JvmField val discardOutput5 = SwitchLambda(28)
        @JvmField val discardOutput6 = SwitchLambda(29)
    }

    /**
     * Any kind other than 4 takes the else branch and marks both load types.
     */
    fun configureLoadStates(state: c_2) {
        when (this.kind) {
            4 -> Unit
            else -> {
                // Both append and prepend have to wait for a refresh
                state.a(r0_2.APPEND, a_2.REQUIRES_REFRESH)
                state.a(r0_2.PREPEND, a_2.REQUIRES_REFRESH)
            }
        }
    }

    /**
     * Any kind other than 19, including 20, logs under the settings tag. Both branches log the
     * exception and return w5.a_2(true) without rethrowing.
     */
    fun handleCorruption(ex: s5.b_2): w5.a_2 {
        return when (this.kind) {
            19 -> {
                Log.w("FirebaseSessionsRepo", "CorruptionException in sessions DataStore in ${qj.q_2.S()}.", ex)
                w5.a_2(true)
            }

            else -> {
                Log.w("SessionsSettings", "CorruptionException in settings DataStore in ${qj.q_2.S()}.", ex)
                w5.a_2(true)
            }
        }
    }
}
