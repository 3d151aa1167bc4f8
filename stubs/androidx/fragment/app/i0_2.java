// Stands in for the fragment library's fragment (type only).
package androidx.fragment.app;

public class i0_2 {
}
