// Stands in for Compose's lazy list item provider snapshot.
package lazylist

class ItemsSnapshot(val intervals: bp.g_2, val content: bp.c_2, val count: Int)
