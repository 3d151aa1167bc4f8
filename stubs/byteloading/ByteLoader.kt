// Stands in for the image loader's byte-array model loader.
package byteloading

import loaders.ByteConverter
import loaders.Loader

/** Loads byte arrays as the converter's element type. */
class ByteLoader(@JvmField val converter: ByteConverter) : Loader
