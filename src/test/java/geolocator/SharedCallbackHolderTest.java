/*
 * Tests unrelated helpers on SharedCallbackHolder, some static and some called on its callbackB
 * instance, against Robolectric's Android classes. Each test pins the observable result of one or
 * a few methods: a return value, a database row, a log line, a view property or a static flag. The
 * tests share no setup beyond the holder and a plain activity.
 */
package geolocator;

import static geolocator.SharedCallbackHolder.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import androidx.preference.EditTextPreference;
import app.functions.NavGraph;
import com.omega.graya.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SharedCallbackHolderTest {
    /**
     * holder is the static callbackB instance, so any state its methods keep is shared by every
     * test in the run.
     */
    private final SharedCallbackHolder holder = callbackB;
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Test
    public void textDirection() {
        // The result depends on both the string and the second argument: "12ab" gives 1 with 4 and
        // 2 with 2, and a string ending in the Hebrew letter alef gives 0.
        assertEquals(1, holder.e("12ab", 4));
        assertEquals(0, holder.e("1\u05d0", 2));
        assertEquals(2, holder.e("12ab", 2));
    }

    @Test
    public void versionParse() {
        // Three numeric parts are required; the text after the dash becomes description, and a
        // two-part string yields null.
        var version = parseVersion("1.2.3-beta");
        assertEquals(List.of(1, 2, 3, "beta"), List.of(version.major, version.minor, version.patch, version.description));
        assertNull(parseVersion("1.2"));
    }

    @Test
    public void roomAndWorkSql() {
        // The name is built from the table and the operation and wrapped in backticks.
        assertEquals("`room_table_modification_trigger_User_INSERT`", createTriggerName("User", "INSERT"));
        // Passing null opens an in-memory database, so nothing is left on disk.
        var db = SQLiteDatabase.create(null);
        var ref = new l.z_2();
        var helper = getOrCreateDatabaseHelper(ref, db);
        // A second call with the same pair must hand back the helper made by the first, not build
        // another.
        assertSame(helper, getOrCreateDatabaseHelper(ref, db));
        db.execSQL("CREATE TABLE WorkSpec (id TEXT, last_enqueue_time INTEGER)");
        db.execSQL("INSERT INTO WorkSpec VALUES ('a', 0), ('b', 5)");
        // After r, the row that held 0 reads -1 and the row that held 5 keeps its value.
        holder.r(helper);
        assertEquals("-1,5", DatabaseUtils.stringForQuery(db, "SELECT group_concat(last_enqueue_time) FROM WorkSpec", null));
    }

    @Test
    public void profileInstallerLogging() {
        // Code 7 with an exception is logged at error level as RESULT_IO_EXCEPTION, code 1 as
        // RESULT_INSTALL_SUCCESS, and k adds DIAGNOSTIC_PROFILE_IS_COMPRESSED, in call order under
        // the ProfileInstaller tag.
        holder.n(7, new Exception());
        holder.n(1, null);
        holder.k();
        var logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(0).msg);
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(1).msg);
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(2).msg);
    }

    @Test
    public void textBrush() {
        // A null color and solidColorBrush(16L) both give the one shared b4.l_2.a object. With 0.5
        // the top byte of 0xFFFF0000 drops from 0xFF to 0x80 while the rest stays. A shader is
        // kept as the same object.
        assertSame(b4.l_2.a, toBrush(1f, null));
        assertSame(b4.l_2.a, solidColorBrush(16L));
        assertEquals(0x80FF0000L << 32, ((b4.c_2) toBrush(0.5f, new r2.d1_2(0xFFFF0000L << 32))).a);
        var shader = new r2.z0_2();
        assertSame(shader, ((b4.b_2) toBrush(0.25f, shader)).a);
    }

    @Test
    public void navigationEntriesAndLastDestination() {
        var leaf = new app.functions.NavDestination(3);
        // The lookup follows nested graphs down to the innermost destination; a graph given no
        // nested destination throws NoSuchElementException.
        assertSame(leaf, findLastDestination(new NavGraph(1, 2, new NavGraph(2, 3, leaf))));
        assertThrows(NoSuchElementException.class, () -> findLastDestination(new NavGraph(1, 9)));
        var state = new androidx.lifecycle.r_2();
        // Two entries built from identical arguments must still get different ids.
        assertNotEquals(createNavBackStackEntryWithRandomId(null, leaf, null, state, null).id, createNavBackStackEntryWithRandomId(null, leaf, null, state, null).id);
    }

    @Test
    public void factories() {
        // The first list's items come first, then the second's.
        assertEquals(List.of(1, 2, 3), createCombinedList(new ArrayList<>(List.of(1, 2)), new ArrayList<>(List.of(3))));
        var view = new j3.a_2(activity);
        var disposer = holder.createViewCompositionStrategy(view);
        // The list that mk.d_2.S returns for the view must hold exactly the disposer's
        // poolingListener.
        assertEquals(List.of(disposer.poolingListener), mk.d_2.S(view).a);
    }

    @Test
    public void viewFlagsAndLinePath() {
        var view = new View(activity);
        holder.setViewFlags(view, View.GONE);
        assertEquals(View.GONE, view.getVisibility());
        var bounds = new RectF();
        // With exact true the bounds are the tight box of the segment, whose corners are the two
        // endpoints.
        createLinePath(1f, 2f, 5f, 8f).computeBounds(bounds, true);
        assertEquals(new RectF(1f, 2f, 5f, 8f), bounds);
    }

    @Test
    public void preferenceSummary() {
        var preference = new EditTextPreference(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Both missing and empty text give "Not set"; any other text is returned as it is.
        assertEquals("Not set", holder.l(preference));
        preference.setText("");
        assertEquals("Not set", holder.l(preference));
        preference.setText("Porto");
        assertEquals("Porto", holder.l(preference));
    }

    @Test
    public void encodersFactoryFailureAndTimeLoad() throws Exception {
        var registry = new nh.b_2();
        // configure must place ch.a_2.a under the ch.m_2 key of the registry's map.
        holder.configure(registry);
        assertSame(ch.a_2.a, registry.a.get(ch.m_2.class));
        assertTrue(holder.w(type -> null) instanceof fk.a_2);
        // The failure is logged at error level under the OptionalModuleUtils tag.
        holder.onFailure(new Exception("e"));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("OptionalModuleUtils").get(0).type);
        // j is expected to set the static flag o7.b_2.c.
        holder.j();
        assertTrue(o7.b_2.c);
    }

    @Test
    public void constantsAndNoOps() {
        // Each call here is checked against one fixed expected answer; d must leave the collection
        // passed to it empty.
        assertTrue(holder.g());
        assertFalse(holder.p(holder, holder));
        assertTrue(holder.m("secure-playback", "video/avc", null));
        assertFalse(holder.s("video/avc", null) || holder.x());
        assertSame(a7.l_2.n, ((a7.o_2) holder.v()).a);
        var target = new g3.k1_2();
        target.add(1);
        holder.d(target);
        assertTrue(target.isEmpty());
    }
}
