// Stands in for CameraX's zero-shutter-lag ring buffer: keeps the newest images, closing those it drops.
package util

import cameracore.ImageFrame

class RingBuffer(private val capacity: Int) {
    val items = ArrayDeque<Any?>()

    fun enqueue(item: Any?) {
        if (items.size >= capacity) (items.removeFirst() as? ImageFrame)?.close()
        items.addLast(item)
    }
}
