package app.graphics.compat

import androidx.compose.foundation.relocation.a_2
import kotlinx.coroutines.CoroutineScope

// Brings the whole of the requester into view (no specific rectangle).
class BringIntoViewCoroutine(
    val requester: BringIntoViewTarget,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used. The request runs in the caller's coroutine.
        a_2.b(requester, null)
    }
}
