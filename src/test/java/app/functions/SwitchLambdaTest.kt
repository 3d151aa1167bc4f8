/*
 * Checks SwitchLambda function values: navigation helpers, paging-state accessors, SQLite
 * accessors, view-tree lookups, corruption handlers, and small converters. Each case is selected
 * either by the int passed to the constructor or by a named accessor, and is then invoked on a
 * prepared object.
 */
package app.functions

import a9.a_2
import a9.c_2
import a9.r0_2
import android.database.sqlite.SQLiteDatabase
import android.widget.FrameLayout
import app.activity.BaseActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    @Test
    fun navigationHelpers() {
        val start = NavDestination(2)
        val graph = NavGraph(1, 2, start)
        assertSame(start, NavGraphSteps.startDestination(graph))
        // A plain destination has no start destination, so the getter returns null instead of
        // itself.
        assertNull(SwitchLambda.startDestinationGetter(start))
        assertTrue(NavOptionsBuilder().also { SwitchLambda.navOptionsConfigurer(it) }.launchSingleTop)
        assertSame(graph, SwitchLambda.destinationGetter(NavBackStackEntry(graph)))
    }

    @Test
    fun pagingAccessorOperations() {
        val state = c_2()
        // Kind 4 sets the APPEND entry to UNBLOCKED; kind 5 then leaves the three entries as
        // UNBLOCKED, REQUIRES_REFRESH, REQUIRES_REFRESH in ordinal order.
        SwitchLambda(4)(state)
        assertEquals(a_2.UNBLOCKED, state.a[r0_2.APPEND.ordinal])
        SwitchLambda(5)(state)
        assertEquals(listOf(a_2.UNBLOCKED, a_2.REQUIRES_REFRESH, a_2.REQUIRES_REFRESH), state.a.toList())
        state.c.addAll(listOf(c_2.Pending(r0_2.REFRESH, "r"), c_2.Pending(r0_2.APPEND, "a")))
        // With both pending entries present, kind 6 returns null until APPEND is set UNBLOCKED
        // again through state.a.
        assertNull(SwitchLambda(6)(state))
        state.a(r0_2.APPEND, a_2.UNBLOCKED)
        // It then returns the APPEND entry paired with its value, and kind 7 returns the REFRESH
        // entry's value.
        assertEquals(Pair(r0_2.APPEND, "a"), SwitchLambda(6)(state))
        assertEquals("r", SwitchLambda(7)(state))
    }

    @Test
    fun sqliteAccessors() {
        val db = SQLiteDatabase.create(null).apply { execSQL("create table t(x)"); version = 3 }
        val support = n9.b_2(db)
        // Kinds 8 to 10 on the wrapped database yield true, the ":memory:" path and the version 3
        // set above.
        assertEquals(listOf(true, ":memory:", 3), listOf(8, 9, 10).map { SwitchLambda(it)(support) })
        // Kind 12 runs the insert and returns the new row id; kind 13 runs the update and returns
        // one changed row.
        assertEquals(1L, SwitchLambda(12)(n9.h_2(db.compileStatement("insert into t values (1)"))))
        assertEquals(1, SwitchLambda(13)(n9.h_2(db.compileStatement("update t set x = 2"))))
    }

    @Test
    fun viewTreeSavedStateOwnerIsTheActivity() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).create().get()
        val child = FrameLayout(activity).also { (activity.window.decorView as FrameLayout).addView(it) }
        assertSame(activity.window.decorView, SwitchLambda.parentViewGetter(child))
        // The decor view has no owner of its own, so the lookup reaches the activity.
        assertSame(activity, SwitchLambda.savedStateOwnerGetter(activity.window.decorView))
    }

    @Test
    fun corruptionHandlersLogAndStartEmpty() {
        ShadowLog.clear()
        // Each corruption handler logs under its own tag; the sessions one also returns fresh
        // mutable preferences.
        val prefs = SwitchLambda.sessionsCorruptionHandler(s5.b_2("bad", null)) as w5.a_2
        assertTrue(prefs.mutable)
        SwitchLambda.settingsCorruptionHandler(s5.b_2("bad", null))
        assertEquals(listOf("FirebaseSessionsRepo", "SessionsSettings"), ShadowLog.getLogs().map { it.tag })
    }

    @Test
    fun smallFunctionValues() {
        assertEquals("d_2", SwitchLambda.simpleNameGetter(oa.d_2()))
        // For this input the converted value is the input with its lowest byte cleared.
        assertEquals(0x1234_5600L, (SwitchLambda.colorConverter(r2.x_2(0x1234_5601L)) as r2.x_2).a)
        // Whatever argument it gets, discardOutput returns Unit.
        assertSame(Unit, SwitchLambda.discardOutput(this))
    }
}
