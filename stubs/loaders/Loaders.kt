// Stands in for the image loader's model-loader registry and loaders.
package loaders

import android.content.res.Resources

/** A model loader (type only). */
interface Loader

/** Builds a loader from the registry; an implementation overrides one of the two names. */
interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader = createDelegate(registry)
    fun createDelegate(registry: LoaderRegistry): Loader = build(registry)
}

/** Factories by model and data class; build asks the matching factory for its loader. */
class LoaderRegistry {
    @JvmField val factories = HashMap<Pair<Class<*>, Class<*>>, LoaderFactory>()

    fun build(model: Class<*>, data: Class<*>): Loader =
        factories[model to data]?.build(this) ?: throw IllegalArgumentException("No loader for $model -> $data")
}

/** Converts byte arrays into the element class. */
interface ByteConverter {
    fun getElementClass(): Class<*>
    fun wrapBytes(bytes: ByteArray): Any
}

/** Loads resource ids through [resources]. */
class ResourceLoader(@JvmField val resources: Resources, @JvmField val sources: ResourceSources) : Loader

class ResourceSources {
    companion object {
        @JvmField val DEFAULT = ResourceSources()
    }
}

interface LoaderTeardown

/** A remote address (URL) model (type only). */
class RemoteAddress

/** Loads URIs as file descriptors through [delegate]. */
class UriDescriptorLoader(@JvmField val delegate: Loader, @JvmField val kind: Int) : Loader
