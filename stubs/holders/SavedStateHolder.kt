// Stand-in for Compose's SaveableStateHolder (type only).
package holders

open class SavedStateHolder
