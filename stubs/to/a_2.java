// Stand-in for the Kotlin runtime's coroutine marker values under this name.
package to;

public enum a_2 {
    COROUTINE_SUSPENDED
}
