// Stands in for the Kotlin runtime's FloatRef.
package kotlin.jvm.internal;

public final class v_2 {
    public float a;
}
