// Stands in for the image loader's file opener.
package opening

import java.io.File

interface FileOpener {
    fun open(file: File): Any
    fun close(data: Any)
    fun dataClass(): Class<*>
}
