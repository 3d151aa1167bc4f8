// Stands in for a library's slot.
package slots

class Slot
