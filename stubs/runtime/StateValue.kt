// Stand-in for Compose's mutable state: one value.
package runtime

class StateValue(@JvmField var value: Any?)
