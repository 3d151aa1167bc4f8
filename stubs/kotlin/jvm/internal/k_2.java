// Stand-in for the Kotlin runtime's merged helpers: the power-of-ten tables of its float parser, a
// main-thread check, a class reference's Java class, the default-method call and the serializer lookup, an array iterator.
// Also Material's Card host.
package kotlin.jvm.internal;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigInteger;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;
import java.util.Iterator;

public final class k_2 {
    /** 10^0 .. 10^10, each exact as a float. */
    public static final float[] o = {1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f};

    /** The first 64 bits of 10^q, q = -325..308, at index q + 325 (truncated, top bit set). */
    public static final long[] p = new long[634];

    static {
        for (int q = -325; q <= 308; q++) {
            BigInteger ten = BigInteger.TEN.pow(Math.abs(q));
            BigInteger bits;
            if (q >= 0) {
                int excess = ten.bitLength() - 64;
                bits = excess > 0 ? ten.shiftRight(excess) : ten.shiftLeft(-excess);
            } else {
                bits = BigInteger.ONE.shiftLeft(ten.bitLength() + 63).divide(ten);
                if (bits.bitLength() > 64) {
                    bits = bits.shiftRight(1);
                }
            }
            p[q + 325] = bits.longValue();
        }
    }

    /** Fails off the main thread. */
    public static void r() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static Class<?> K(kotlin.reflect.KClass<?> kclass) {
        return kotlin.jvm.JvmClassMappingKt.getJavaClass(kclass);
    }

    /** Calls the interface's default method on proxy, bypassing the proxy's own dispatch. */
    public static Object N(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
        return MethodHandles.privateLookupIn(declaringClass, MethodHandles.lookup())
                .unreflectSpecial(method, declaringClass)
                .bindTo(proxy)
                .invokeWithArguments(args == null ? new Object[0] : args);
    }

    /** The serializer of type, looked up in module. */
    public static KSerializer<Object> Z(SerializersModule module, Type type) {
        return SerializersKt.serializer(module, type);
    }

    /** An iterator over the array. */
    public static <T> Iterator<T> Q(T[] array) {
        return ArrayIteratorKt.iterator(array);
    }

    /** Material's Card host: composes its content and records its restart lambda. */
    public static void b(ui.UiModifier modifier, graphics.ShapeOutline shape, material.ColorSet colors, material.Elevation elevation,
            borders.BorderSpec border, functions.Callback3 content, runtime.ComposeContext composer, int changed, int count) {
        runtime.ComposeContextImpl c = (runtime.ComposeContextImpl) composer;
        // Runs the content and records the restart lambda, nothing more. Material's Card wraps its
        // content in a Surface drawn with the shape, colours, elevation and border and applies the
        // modifier. None of that happens here: those arguments only go into the restart lambda.
        c.startReplaceGroup(4);
        content.invoke(null, c, 0);
        c.endGroup(false);
        c.updateScope(new app.content.ComposeAction(modifier, shape, colors, elevation, border, content, changed, count));
    }

    /** error(message). */
    public static Void i0(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Flow.first() in its continuation-passing form. It is looked up through the flow's own class
     * loader: a test sandbox loads kotlinx classes itself but hands kotlin.* classes like this one on.
     */
    public static Object E(Object flow, kotlin.coroutines.Continuation<Object> continuation) throws Throwable {
        ClassLoader loader = flow.getClass().getClassLoader();
        Class<?> flowType = Class.forName("kotlinx.coroutines.flow.Flow", false, loader);
        try {
            return Class.forName("kotlinx.coroutines.flow.FlowKt", true, loader)
                    .getMethod("first", flowType, kotlin.coroutines.Continuation.class).invoke(null, flow, continuation);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
