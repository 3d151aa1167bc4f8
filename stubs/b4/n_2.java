// Stand-in for Compose's TextForegroundStyle: this style, or another when unspecified.
package b4;

public interface n_2 {
    default n_2 c(kotlin.jvm.functions.Function0<?> other) {
        return this != l_2.a ? this : (n_2) other.invoke();
    }
}
