// Stands in for a registry that assigns entry values to records.
package registry

class RegistryEntry(@JvmField val value: Any?)

class RegistryRecord {
    @JvmField var value: Any? = null
}

object Registry {
    @JvmStatic
    fun assign(record: RegistryRecord, value: Any?) {
        record.value = value
    }
}
