// Stands in for the Kotlin runtime's class reference: the Java class behind it.
package hp;

public class c_2 {
    public final Class<?> a;

    public c_2(Class<?> jClass) {
        a = jClass;
    }
}
