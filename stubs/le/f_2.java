// Stands in for the coroutines library's MutableStateFlow().
package le;

public final class f_2 {
    private f_2() {}

    public static op.a2_2 a(Object value) {
        return new op.a2_2(value);
    }
}
