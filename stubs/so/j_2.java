// Stands in for Kotlin's EmptyCoroutineContext.
package so;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {
    private j_2() {}

    public static final CoroutineContext a = EmptyCoroutineContext.INSTANCE;
}
