// Stands in for the pooling container listener of a Compose view.
package platform

fun interface PoolingListener {
    fun onRelease()
}
