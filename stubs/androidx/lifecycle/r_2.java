// Stand-in for Lifecycle's state (type only).
package androidx.lifecycle;

public class r_2 {
}
