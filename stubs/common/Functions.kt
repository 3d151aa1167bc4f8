// Stands in for Kotlin library functions merged under one name: job cancel, descriptor building and hashing.
package common

import descriptors.BuiltDescriptor
import descriptors.Descriptor
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

object Functions {
    @JvmStatic fun reset(job: Job?, cause: CancellationException?) {
        job?.cancel(cause)
    }

    @JvmStatic fun buildDescriptor(name: String, kind: Any, typeParameters: Array<Descriptor>, builder: (MutableList<String>) -> Unit): Descriptor {
        val elements = ArrayList<String>()
        builder(elements)
        return BuiltDescriptor(name, kind, typeParameters, elements)
    }

    @JvmStatic fun computeFor(descriptor: Descriptor, typeParameters: Array<Descriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        return 31 * result + descriptor.elementNames.hashCode()
    }
}
