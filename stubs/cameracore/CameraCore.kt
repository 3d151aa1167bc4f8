// Stands in for CameraX core's capture pieces (no camera here): bundles, failures, listeners, images and the log.
package cameracore

import android.util.Log
import androidx.camera.core.impl.ImageReaderProxy
import future.ListenableResult

class CaptureBundle(val completion: ListenableResult?)

class CaptureFailure(message: String, cause: Throwable?) : Exception(message, cause)

interface CaptureListener {
    fun onCaptureStarted()

    fun onCaptureCompleted(output: CaptureOutput)
}

class CaptureOutput

class ImageFrame {
    var closed = false

    fun close() {
        closed = true
    }
}

/** Counts the images announced and keeps the ones it acquires. */
class ImageQueue {
    val lock = Any()
    var imageCount = 0
    val images = ArrayList<ImageFrame>()

    fun handleImage(reader: ImageReaderProxy) {
        reader.acquireLatestImage()?.let { images.add(it) }
    }
}

object Logger {
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
