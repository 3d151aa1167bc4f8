// Stand-in for the Kotlin runtime's string checks.
package jp;

import kotlin.text.StringsKt;

public final class k_2 {
    public static boolean B0(String text) {
        return StringsKt.isBlank(text);
    }
}
