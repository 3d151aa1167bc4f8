// Stands in for Compose runtime's disposable effect types.
package app.runtime

class DisposableEffectScope

fun interface DisposableEffectResult {
    fun dispose()
}

class ObservableState
