// Stands in for the image loader (not served under these names): decodes a local image file, sampled down to the resolved size unless EXACT.
package xa

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Size
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class q_2 : h_2() {
    suspend fun c(request: ib.k_2): Any {
        request.target?.onStart(null)
        return try {
            val resolver = request.sizeResolver
            val size = if (resolver == null) null else suspendCoroutineUninterceptedOrReturn<Any?> { resolver.e(n_2(it)) } as Size
            val file = request.data as File
            if (!file.isFile) throw FileNotFoundException(file.path)
            val path = file.path
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sample = 1
            // Under EXACT nothing is sampled or scaled, so the full-size image comes back, whereas
            // the image loader matches the resolved size exactly.
            if (size != null && request.precision != jb.e_2.EXACT) {
                while (bounds.outWidth / (sample * 2) >= size.width && bounds.outHeight / (sample * 2) >= size.height) sample *= 2
            }
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: throw IOException("Unable to decode $path")
            val drawable = BitmapDrawable(null as Resources?, bitmap)
            request.target?.onSuccess(drawable)
            ib.t_2(drawable, request)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            request.target?.onError(null)
            ib.f_2(null, request, e)
        }
    }
}
