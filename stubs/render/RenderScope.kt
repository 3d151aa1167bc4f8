// Stands in for Compose's draw context over an Android canvas.
package render

import android.graphics.Canvas
import android.graphics.Path

class RenderScope(canvas: Canvas, layer: Any?) {
    private val transaction = Transaction(RenderCanvas(canvas), layer)

    fun transaction() = transaction

    class Transaction(private val canvas: RenderCanvas, @JvmField val layer: Any?) {
        val parent: Transaction get() = this
        val context: Transaction get() = this

        fun canvas() = canvas
        fun size() = canvas.target.saveCount
    }

    class RenderCanvas(@JvmField val target: Canvas) {
        fun save() = target.save()

        /** Clip op 1 is intersect, the only one used. */
        fun clipPath(path: Path, op: Int) = target.clipPath(path)
    }
}
