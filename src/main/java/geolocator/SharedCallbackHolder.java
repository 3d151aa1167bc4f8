/*
 * Gathers many small implementations of unrelated interfaces, plus static factory helpers, into
 * one class, along with several shared static instances that callers can use as ready-made
 * callbacks. Most instance methods return a constant, do nothing or delegate in one step, and no
 * instance holds its own state, so all the instances behave the same. The shared mutable state is
 * the lazily created singleton in instance and the reflective View field cached by setViewFlags.
 * The j method also coordinates through locks and flags kept in o7.b_2.
 */
package geolocator;

import app.graphics.compat.DrawModifier;

import a9.i4_2;
import a9.q0_2;
import a9.r0_2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.profileinstaller.ProfileInstaller;

import c7.y_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.omega.graya.R;

import g3.l1_2;

import h1.n1_2;

import hj.v0_2;

import app.dispatch.LayoutNodeDrawScope;

import io.flutter.plugins.firebase.auth.b0_2;

import app.util2.ComposeViewPoolingListener;
import app.util2.k3_2;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import r2.d1_2;
import r2.s_2;
import r2.z0_2;

import app.functions.NavViewModelStoreProvider;
import app.functions.NavDestination;
import app.functions.NavGraphSteps;
import app.functions.NavGraph;

public class SharedCallbackHolder  implements DrawModifier, a7.p_2, n7.q_2, r7.f_2, g9.e_2, j9.a_2, i4_2, ug.g_2, y_2, n7.m_2, c9.b_2, nh.a_2, d5.i_2, OnFailureListener, l1_2, n1_2, hb.h_2, v0_2, ib.e_2, io.g_2, b0_2, v3.f_2, k3_2, so.h_2 {

    /**
     * These instances are separate objects, but with no per-instance state they differ only by
     * identity.
     */
    public static final SharedCallbackHolder callbackB = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackC = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackD = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackE = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackZ = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackQ0 = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackR0 = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackS0 = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackT0 = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackU0 = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackV0 = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackW0 = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackX0 = new SharedCallbackHolder();
    public static final SharedCallbackHolder callbackY0 = new SharedCallbackHolder();

    public SharedCallbackHolder() {
    }

    /**
     * The argument is discarded; the object built is the same as with the no-argument constructor.
     */
    public SharedCallbackHolder(int ignored) {
    }

    /**
     * The argument is discarded, as in the int constructor.
     */
    public SharedCallbackHolder(Object ignored) {
    }

    /**
     * Draws only the node's own content and adds nothing; the cast throws ClassCastException for
     * any scope that is not a LayoutNodeDrawScope.
     */
    @Override
    public void draw(t2.e_2 scope) {
        ((LayoutNodeDrawScope) scope).drawContent();
    }

    public static l9.e_2 createSavedStateController(l9.f_2 owner) {
        // A null owner throws here, before any controller is built.
        Intrinsics.checkNotNullParameter(owner, "owner");
        return new l9.e_2(owner);
    }

    /**
     * Only destination, hostLifecycleState and id are null-checked; context, arguments,
     * navViewModel and savedState are passed through unchecked.
     */
    public static y8.k_2 createNavBackStackEntry(Context context, NavDestination destination, Bundle arguments, androidx.lifecycle.r_2 hostLifecycleState, NavViewModelStoreProvider navViewModel, String id, Bundle savedState) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(hostLifecycleState, "hostLifecycleState");
        Intrinsics.checkNotNullParameter(id, "id");
        return new y8.k_2(context, destination, arguments, hostLifecycleState, navViewModel, id, savedState);
    }

    public static y8.k_2 createNavBackStackEntryWithRandomId(Context context, NavDestination destination, Bundle arguments, androidx.lifecycle.r_2 hostLifecycleState, y8.p_2 viewModelStoreOwner) {
        // A new random UUID on each call gives every entry a distinct id, and no saved state is
        // passed.
        String randomId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(randomId, "randomUUID().toString()");
        return createNavBackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreOwner, randomId, null);
    }


    /**
     * Returns the final element of the sequence that starts at the node graph.findNode(graph.startDestinationId, true).
     * An empty sequence throws NoSuchElementException.
     */
    public static final NavDestination findLastDestination(NavGraph graph) {
        Intrinsics.checkNotNullParameter(graph, "<this>");
        // If findNode returns null, generateSequence yields an empty sequence and the
        // NoSuchElementException below is thrown.
        NavDestination rootNode = graph.findNode(graph.startDestinationId, true);
        // Walk the generated sequence and return its last element
        Iterator iterator = SequencesKt.generateSequence(rootNode, NavGraphSteps.startDestination).iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object last;
        // Each element is NavGraphSteps.startDestination applied to the one before, and the
        // sequence ends when that returns null, so the loop keeps the last non-null element
        // reached.
        do {
            last = iterator.next();
        } while (iterator.hasNext());
        return (NavDestination) last;
    }

    /**
     * A null brush gives b4.l_2.a. A d1_2 has alpha applied to its colour, and a z0_2 is wrapped
     * with alpha. Any other subtype throws NoWhenBranchMatchedException.
     */
    public static b4.n_2 toBrush(float alpha, s_2 brush) {
        b4.n_2 result = b4.l_2.a;
        if (brush != null) {
            if (brush instanceof d1_2) {
                // The colour from the brush's a field goes through ah.g_2.d0 with alpha and then
                // solidColorBrush, which can still map the result to b4.l_2.a.
                result = solidColorBrush(ah.g_2.d0(((d1_2) brush).a, alpha));

            } else if (brush instanceof z0_2) {
                result = new b4.b_2((z0_2) brush, alpha);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return result;
    }

    public static b4.n_2 solidColorBrush(long color) {
        // A value of exactly 16 maps to the shared b4.l_2.a object; any other value gets a new
        // b4.c_2.
        return color != 16L ? new b4.c_2(color) : b4.l_2.a;
    }

    public static SharedCallbackHolder configuredInstance;

    /**
     * Creates one shared instance on the first call; synchronized, so concurrent first calls
     * cannot create two. It is separate from the callback constants above.
     */
    public static synchronized SharedCallbackHolder getInstance() {
        if (instance == null)
            instance = new SharedCallbackHolder();

        return instance;
    }

    public static SharedCallbackHolder instance;

    /**
     * Returns a new Path holding one straight segment, for example from (0,0) to (10,5).
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public void a() {
    }

    public void b() {
    }

    /**
     * Both classes are registered with the same encoder object, ch.a_2.a.
     */
    public void configure(nh.b_2 registry) {
        registry.registerEncoder(ch.m_2.class, ch.a_2.a);
        registry.registerEncoder(ch.b_2.class, ch.a_2.a);
    }

    public void d(g3.k1_2 target) {
        target.clear();
    }

    // Returns 0 for right-to-left, 1 for left-to-right, 2 when no strong character is found
    @Override
    public int e(CharSequence text, int length) {
        // 2 means no strong direction has been found yet. The loop runs only while the result
        // stays 2, so the first character that sets 0 or 1 decides the answer.
        int result = 2;
        // length must not exceed text.length(), or charAt throws.
        for (int index = 0; index < length && result == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            // A plain left-to-right character skips this block and reaches result = 1 below.
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                        || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    result = 0;
                    continue;
                }
                switch (directionality) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        // LRE and LRO leave the switch and also reach result = 1.
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        result = 0;
                        continue;
                    default:
                        // Neutral and weak characters keep the scan going. Example: for a space,
                        // then a Hebrew letter, then 'a', the space leaves 2, the Hebrew letter
                        // sets 0, and the loop stops before 'a'.
                        result = 2;
                        continue;
                }
            }
            result = 1;
        }
        return result;
    }

    public boolean g() {
        return true;
    }

    @Override
    public long h(long value) {
        // Returns its input unchanged.
        return value;
    }

    @Override
    public void i(h1.k1_2 ignored) {
    }

    /**
     * Cached result of the reflective lookup in setViewFlags; it stays null if the field was not
     * found.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so later calls skip the
     * lookup.
     */
    public static boolean viewFlagsFieldFetched;

    @Override
    public boolean p(Object first, Object second) {
        // Returns false for every pair of arguments.
        return false;
    }

    @Override
    public boolean x() {
        return false;
    }

    public Object w(fh.d_2 container) {
        ek.h_2 dependency = (ek.h_2) container.a(ek.h_2.class);
        return new fk.a_2();
    }
    public void k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void shutdown() {
    }

    /**
     * Runs one UPDATE that turns every WorkSpec last_enqueue_time of 0 into -1 and leaves other
     * values untouched; the cast requires an n9.b_2.
     */
    public void r(m9.b_2 database) {
        ((n9.b_2) database).q("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0");
    }

    public boolean s(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Returns false for any name and capabilities.
        return false;
    }

    public CharSequence l(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // getClass() throws NullPointerException if the preference is null, before any text is
        // read.
        editTextPreference.getClass();
        // Null or empty text shows the not_set string; otherwise the stored text itself is the
        // summary.
        return TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.getContext().getString(R.string.not_set) : editTextPreference.getText();
    }

    public void onFailure(Exception e) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e);
    }

    public boolean m(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // True only for the exact pair "secure-playback" and "video/avc"; capabilities are
        // ignored.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    public n7.r_2 q(a7.l_2 kind, a7.i_2 key) {
        return new a7.o_2(kind, key);
    }

    @Override
    public n7.r_2 v() {
        // Uses kind a7.l_2.n with a null key.
        return new a7.o_2(a7.l_2.n, null);
    }

    public void n(int resultCode, Object data) {
        String diagnosticCode;
        // Maps each known ProfileInstaller code to its constant's name; an unknown code gives an
        // empty log message.
        switch (resultCode) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                diagnosticCode = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                diagnosticCode = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                diagnosticCode = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                diagnosticCode = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                diagnosticCode = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                diagnosticCode = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                diagnosticCode = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                diagnosticCode = "RESULT_PARSE_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
                diagnosticCode = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
                diagnosticCode = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                diagnosticCode = "";
        }
        // Only these three failure codes log at error level with data cast to Throwable, so for
        // them data must be a Throwable or null. All other codes log the name at debug level.
        if (resultCode == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND
                || resultCode == ProfileInstaller.RESULT_IO_EXCEPTION
                || resultCode == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", diagnosticCode, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", diagnosticCode);
        }
    }

    @Override
    public void o() {
    }

    public int t() {
        // Valid indexes for c run from 0 to this count minus 1.
        return MediaCodecList.getCodecCount();
    }

    public MediaCodecInfo c(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    public void u() {
    }

    public void j() throws IOException {
        // The outer lock on o7.b_2.a makes concurrent callers wait, so o7.b_2.a() is not run by
        // two threads at once while c is unset.
        synchronized (o7.b_2.a) {
            Object lock = o7.b_2.b;
            synchronized (lock) {
                // The value is already stored, so return without computing it again.
                if (o7.b_2.c) {
                    return;
                }
            }
            // Computed outside the inner lock, so code that takes only o7.b_2.b is not blocked
            // meanwhile. If this throws, c stays false and a later call tries again.
            long value = o7.b_2.a();
            synchronized (lock) {
                // d is written before c under the same lock, so a reader that sees c true under
                // that lock also sees d.
                o7.b_2.d = value;
                o7.b_2.c = true;
            }
        }
    }


    public static String createTriggerName(String tableName, String triggerType) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        // Example: "User" and "INSERT" give `room_table_modification_trigger_User_INSERT`, with
        // the backticks included in the returned string.
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    public static final n9.b_2 getOrCreateDatabaseHelper(l.z_2 refHolder, SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(refHolder, "refHolder");
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        // refHolder.b caches one wrapper. It is reused only while it wraps an object equal to the
        // given database; otherwise a new n9.b_2 replaces it.
        n9.b_2 delegate = (n9.b_2) refHolder.b;
        if (delegate == null || !Intrinsics.areEqual(delegate.a, sqLiteDatabase)) {
            delegate = new n9.b_2(sqLiteDatabase);
            refHolder.b = delegate;
        }
        return delegate;
    }

    /**
     * Null or blank text returns null.
     */
    public static final z9.k_2 parseVersion(String text) {
        if (text == null || StringsKt.isBlank(text)) {
            return null;
        }
        // The minor and patch groups are required, so "1.2" does not match and gives null, while
        // "1.2.3-beta" gives 1, 2, 3 and "beta". A number too large for int makes Integer.parseInt
        // throw NumberFormatException instead of returning null.
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        String majorText = matcher.group(1);
        if (majorText == null) {
            return null;
        }
        int major = Integer.parseInt(majorText);
        String minorText = matcher.group(2);
        if (minorText == null) {
            return null;
        }
        int minor = Integer.parseInt(minorText);
        String patchText = matcher.group(3);
        if (patchText == null) {
            return null;
        }
        int patch = Integer.parseInt(patchText);
        String description;
        if (matcher.group(4) != null) {
            description = matcher.group(4);
        } else {
            // Without a "-" suffix the description is the empty string, not null.
            description = "";
        }
        Intrinsics.checkNotNullExpressionValue(description, "description");
        return new z9.k_2(major, minor, patch, description);
    }

    public static a9.z0_2 createRefreshResult(List data, int placeholdersBefore, int placeholdersAfter, q0_2 sourceLoadStates, q0_2 mediatorLoadStates) {
        Intrinsics.checkNotNullParameter(sourceLoadStates, "sourceLoadStates");
        // The event type is always REFRESH; only sourceLoadStates is null-checked, and
        // mediatorLoadStates is passed as given.
        return new a9.z0_2(r0_2.REFRESH, data, placeholdersBefore, placeholdersAfter, sourceLoadStates, mediatorLoadStates);
    }

    public static j7.l_2 createCombinedList(ArrayList first, AbstractList second) {
        return new j7.l_2(first, second);
    }

    /**
     * The attach listener and pooling listener are both registered on the view before being handed to the
     * returned object.
     */
    public a1.s_2 createViewCompositionStrategy(j3.a_2 view) {
        p.f_2 listener = new p.f_2(view, 3);
        view.addOnAttachStateChangeListener(listener);

        ComposeViewPoolingListener poolingListener = new ComposeViewPoolingListener(view);
        mk.d_2.S(view).a.add(poolingListener);

        return new a1.s_2(view, listener, poolingListener, 10);
    }

    // Replaces bits 0x0C of View.mViewFlags through reflection
    public void setViewFlags(View view, int viewFlags) {
        // The first call does the reflective lookup of View.mViewFlags.
        if (!viewFlagsFieldFetched) {
            try {
                SharedCallbackHolder.viewFlagsField = View.class.getDeclaredField("mViewFlags");
                SharedCallbackHolder.viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException exception) {
                // A missing field is only logged; viewFlagsField stays null, and this and every
                // later call then change nothing.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }

            SharedCallbackHolder.viewFlagsFieldFetched = true;
        }

        if (SharedCallbackHolder.viewFlagsField != null) {
            try {
                int flags = SharedCallbackHolder.viewFlagsField.getInt(view);
                // & binds tighter than |, so this is viewFlags | (flags & ~12): bits 0x0C of the
                // old flags are cleared, then all of viewFlags is ORed in, including any bits
                // outside 0x0C. Example: flags 0x0F with viewFlags 0x04 gives 0x03 | 0x04 = 0x07.
                SharedCallbackHolder.viewFlagsField.setInt(view, viewFlags | flags & ~12);
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
