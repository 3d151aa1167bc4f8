// Stands in for the media player's metadata: the decoded ID3 frames by id.
package metadata

class MetadataEntries(@JvmField val frames: Map<String, ByteArray>)
