// Stand-in for a lazy layout's item provider getter: calls the provider lambda held in the state.
package providers

import runtime.StateValue

class StateGetter(val state: StateValue, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (state.value as () -> Any?).invoke()
}
