// Stands in for the image loader's held resource and cache writer.
package resources

fun interface HeldResource {
    fun get(): Any
}

class CacheWriter
