// Stands in for the media player's track selection: track infos and their factory.
package trackselection

import collect.ImmutableSequence
import media.TrackGroupData

class TrackInfo(val rendererIndex: Int, val group: TrackGroupData, val trackIndex: Int, val parameters: TrackParameters, val support: Int)

interface TrackInfoFactory {
    fun create(rendererIndex: Int, group: TrackGroupData, supports: IntArray): ImmutableSequence
}

class TrackParameters
