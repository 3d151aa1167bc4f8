// Stands in for the image loader's view of a byte buffer's backing array.
package arrays

class ArrayWindow(@JvmField val data: Any, @JvmField val offset: Int, @JvmField val limit: Int)
