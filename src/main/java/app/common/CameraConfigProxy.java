/*
 * Holds options in a u0_2 bundle that the constructor builds and seeds with a
 * SessionConfigUnpacker, and answers option queries from it. p() returns that bundle, and the
 * typed getters read their option from it through retrieveOption, mostly with a null default. Each
 * generic Config method casts p() to w0_2 and forwards to it. A few methods hand this object to
 * InteropUtils.INSTANCE or y_2, so those helpers see the same bundle. L() ignores the bundle and
 * returns a fixed value.
 */
package app.common;

import android.util.Range;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d0_2;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.q1_2;
import androidx.camera.core.impl.s1;
import androidx.camera.core.impl.u0_2;
import androidx.camera.core.impl.w0_2;

import io.flutter.plugins.googlemaps.y_2;

import java.util.Set;

import app.graphics.compat.InteropUtils;
import imaging.ColorRange;
import imaging.LensSelector;

public final class CameraConfigProxy implements q1_2 {
    /**
     * Every option read goes through this bundle by way of p(). The forwarding methods below work
     * only while the object held here is also a w0_2.
     */
    public final u0_2 config;

    public CameraConfigProxy() {
        u0_2 bundle = u0_2.b();
        // Of the options read by the getters, only q1_2.y is stored here. So A() returns this
        // unpacker, and the other nullable getters return null unless the bundle also holds their
        // options.
        bundle.e(q1_2.y, new SessionConfigUnpacker());
        this.config = bundle;
    }

    @Override
    public final Config p() {
        return this.config;
    }

    @Override
    public final SessionConfig.OptionUnpacker A() {
        return (SessionConfig.OptionUnpacker)retrieveOption(q1_2.y, null);
    }

    @Override
    public final SessionConfig y() {
        return (SessionConfig)retrieveOption(q1_2.w, null);
    }

    @Override
    public final CaptureConfig R() {
        return (CaptureConfig)retrieveOption(q1_2.x, null);
    }

    @Override
    public final LensSelector M() {
        return (LensSelector)retrieveOption(q1_2.B, null);
    }

    @Override
    public final Range q() {
        return (Range)retrieveOption(q1_2.C, null);
    }

    @Override
    public final int s() {
        // Unlike the getters above, no default is passed. If the lookup yields null, the intValue
        // call throws NullPointerException instead of returning a value.
        return ((Integer)retrieveOption(n0_2.k)).intValue();
    }

    @Override
    public final s1 L() {
        // The bundle is not consulted: the result is METERING_REPEATING whatever options are
        // stored.
        return s1.METERING_REPEATING;
    }

    /**
     * These five methods pass this object rather than the bundle, so the helper reads options back
     * through the forwarding methods below.
     */
    @Override public final boolean N() { return InteropUtils.INSTANCE.isZslDisabled(this); }
    @Override public final ColorRange l() { return InteropUtils.INSTANCE.getDynamicRange(this); }
    @Override public final boolean e0() { return InteropUtils.INSTANCE.isHighResolutionDisabled(this); }
    @Override public final int Y() { return InteropUtils.INSTANCE.getSurfaceOccupancyPriorityOrZero(this); }
    @Override public final int z() { return InteropUtils.INSTANCE.getSurfaceOccupancyPriority(this); }

    /**
     * Each forwarding method repeats the same cast of p() to w0_2 and delegates with its arguments
     * unchanged.
     */
    @Override public final Set E(c_2 option) { return ((w0_2) p()).E(option); }
    @Override public final d0_2 getOptionPriority(c_2 option) { return ((w0_2) p()).getOptionPriority(option); }
    @Override public final Set listOptions() { return ((w0_2) p()).listOptions(); }
    @Override public final Object retrieveOption(c_2 option) { return ((w0_2) p()).retrieveOption(option); }
    @Override public final boolean j(c_2 option) { return ((w0_2) p()).j(option); }
    /**
     * The getters above use this overload, so a missing option gives them valueIfMissing, which is
     * null in their calls.
     */
    @Override public final Object retrieveOption(c_2 option, Object valueIfMissing) { return ((w0_2) p()).retrieveOption(option, valueIfMissing); }
    @Override public final void findOptions(OptionVisitor visitor) { ((w0_2) p()).findOptions(visitor); }
    @Override public final Object m(c_2 option, d0_2 priority) { return ((w0_2) p()).m(option, priority); }

    @Override
    public final void k() { y_2.d(this); }

    @Override
    public final String S() { return y_2.b(this); }

    @Override
    public final String F(String valueIfMissing) { return y_2.c(this, valueIfMissing); }
}
