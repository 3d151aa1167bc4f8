// Stands in for Compose's text value adapter: the text bounds and value an edit controller works on.
package adapter

import editing.EditValue

class ValueAdapter(val bounds: bounds.Bounds, val value: EditValue)
