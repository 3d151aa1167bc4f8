// Stand-in for a text field's value (text and packed selection) and its offset mapping.
package input

class FieldValue(@JvmField val text: String, @JvmField val selection: Long)

interface OffsetMap
