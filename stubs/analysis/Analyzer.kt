// Stands in for a composition analyzer bound to a listener reference (type only).
package analysis

class Analyzer(@JvmField val ref: Any?, @JvmField val kind: Int)
