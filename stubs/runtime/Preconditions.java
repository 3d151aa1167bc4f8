// Stand-in for the Kotlin runtime's parameter and lateinit checks, under the names the dispatch code
// uses.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions extends checks.Preconditions {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
