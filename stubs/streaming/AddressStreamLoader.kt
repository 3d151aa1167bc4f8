// Stands in for the image loader's URL stream loader.
package streaming

import loaders.Loader

class AddressStreamLoader(@JvmField val delegate: Loader) : Loader
