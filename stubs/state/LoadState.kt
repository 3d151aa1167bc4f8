// Stands in for a loader's state and its lazily opened connection.
package state

import lazystate.LazyValues

class LoadStateValue(@JvmField val error: Throwable)

class LoadStateHolder(open: () -> Any?) {
    @JvmField val state = Cell()
    @JvmField val connection = LazyCell(open)

    class Cell {
        @JvmField var value: Any? = null

        fun update(value: Any?) {
            this.value = value
        }
    }

    class LazyCell(private val open: () -> Any?) {
        @JvmField var rawValue: Any? = LazyValues.UNINITIALIZED

        val value: Any?
            get() {
                if (rawValue === LazyValues.UNINITIALIZED) rawValue = open()
                return rawValue
            }
    }
}
