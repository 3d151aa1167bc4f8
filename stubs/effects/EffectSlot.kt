// Stands in for Compose's effect slot: the value it currently holds.
package effects

class EffectSlot(var current: Any?)
