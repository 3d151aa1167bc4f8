// Stands in for the Kotlin runtime's class reference (KClass of a Java class).
package kotlin.jvm.internal;

public class e_2 {
    public final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
