/*
 * Calls the ValueConverter functions directly: decor view lookup, colour, transform origin, offset
 * and length conversion to vectors and back, integer offsets, animation specs and a synchronous
 * action runner.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import animation.AnimationEvent;
import animation.TransitionState;
import animation.Vector1;
import animation.Vector2;
import animation.Vector4;
import animation.VectorConverter;
import colorspace.ColorSpaceSet;
import com.omega.graya.MainActivity;
import common.Animations;
import graphics.PackedColor;
import graphics.PackedTransformOrigin;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import units.IntPosition;
import units.Length;
import units.LengthOffset;

@RunWith(RobolectricTestRunner.class)
public class ValueConverterTest {
    @Test
    public void backDispatcherOwnerIsFoundOnTheDecorView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, ValueConverter.BACK_DISPATCHER_OWNER.invoke(activity.getWindow().getDecorView()));
    }

    @Test
    public void colourGoesThroughOklabAndBack() {
        Vector4 blue = (Vector4) ValueConverter.COLOR_TO_VECTOR.invoke(new PackedColor(PackedColor.pack(0f, 0f, 1f, 1f, ColorSpaceSet.SRGB)));
        // Pure sRGB blue in Oklab: v2 is its lightness and v4 its b axis, within 1e-3.
        assertEquals(0.452f, blue.v2, 1e-3f);
        assertEquals(-0.312f, blue.v4, 1e-3f);
        long teal = PackedColor.pack(0.2f, 0.6f, 0.4f, 0.5f, ColorSpaceSet.SRGB);
        Vector4 vector = (Vector4) ValueConverter.COLOR_TO_VECTOR.invoke(new PackedColor(teal));
        VectorConverter converter = (VectorConverter) ValueConverter.COLOR_CONVERTER.invoke(ColorSpaceSet.SRGB);
        long back = ((PackedColor) converter.convertFromVector.invoke(vector)).value;
        // Compared as hex strings so a failure shows which bits of the packed colour differ; the
        // half alpha checks that alpha survives the round trip too.
        assertEquals(Long.toHexString(teal), Long.toHexString(back));
    }

    @Test
    public void positionAndLengthConverters() {
        Vector2 origin = (Vector2) ValueConverter.TRANSFORM_ORIGIN_TO_VECTOR.invoke(new PackedTransformOrigin(androidx.compose.ui.graphics.a_2.i(0.25f, 0.75f)));
        // The origin packed from 0.25 and 0.75 shows 0.75 in v2 and gives back 0.25 as pivotX
        // after the round trip.
        assertEquals(0.75f, origin.v2, 0f);
        assertEquals(0.25f, PackedTransformOrigin.pivotX(((PackedTransformOrigin) ValueConverter.VECTOR_TO_TRANSFORM_ORIGIN.invoke(origin)).value), 0f);
        // The high 32 bits hold -3 and the low ones 4, and v1 shows -3, so the high half maps to
        // v1.
        Vector2 offset = (Vector2) ValueConverter.OFFSET_TO_VECTOR.invoke(new LengthOffset(((long) Float.floatToIntBits(-3f) << 32) | Float.floatToIntBits(4f)));
        assertEquals(-3f, offset.v1, 0f);
        // The round-tripped vector must pack the same as a fresh Vector2(-3, 4).
        assertEquals(((LengthOffset) ValueConverter.VECTOR_TO_OFFSET.invoke(offset)).packed,
                ((LengthOffset) ValueConverter.VECTOR_TO_OFFSET.invoke(new Vector2(-3f, 4f))).packed);
        assertEquals(9f, ((Vector1) ValueConverter.LENGTH_TO_VECTOR.invoke(new Length(9f))).v1, 0f);
    }

    @Test
    public void enterExitOffsets() {
        // 5.9 becomes 5, with the fraction dropped.
        assertEquals(5, ValueConverter.INT_CONVERTER.invoke(5.9));
        assertEquals(0, ValueConverter.INT_ZERO_CONVERTER.invoke(5));
        // The negated half, rounded toward zero: 5 gives -2 and -5 gives 2.
        assertEquals(-2, ValueConverter.HALF_NEGATIVE.invoke(5));
        assertEquals(2, ValueConverter.HALF_NEGATIVE.invoke(-5));
        assertEquals(0L, ((IntPosition) ValueConverter.ZERO_POSITION.invoke(new IntPosition(99L))).value);
    }

    @Test
    public void specsListenersAndExecutor() {
        assertEquals(1500f, ((Animations.Spring) ValueConverter.SPRING_SPEC.invoke(new TransitionState())).stiffness, 0f);
        // The default spec is one shared instance, not a new one per state.
        assertSame(androidx.compose.animation.b_2.c, ValueConverter.DEFAULT_SPEC.invoke(new TransitionState()));
        assertSame(Unit.INSTANCE, ValueConverter.NO_OP.invoke(new AnimationEvent()));
        // An array holds the counter because a Java lambda can capture only effectively final
        // locals.
        int[] runs = {0};
        ValueConverter.ACTION_INVOKER.invoke((kotlin.jvm.functions.Function0<Unit>) () -> {
            runs[0]++;
            return Unit.INSTANCE;
        });
        // Checked right after invoke returns, so the action must run synchronously and exactly
        // once.
        assertEquals(1, runs[0]);
    }
}
