// Stands in for Compose's text edit controller, its state and options.
package editing

import adapter.ValueAdapter
import state.StateHolder

class EditController(val state: EditState, val value: EditValue, val options: EditOptions, val adapter: ValueAdapter)

class EditOptions

class EditState(val config: Config) {
    class Config(val source: StateHolder<Any?>)
}
