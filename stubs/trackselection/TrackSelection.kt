// Stands in for the media player's track selection: track infos and their factory.
package trackselection

import collect.ImmutableSequence
import media.TrackGroupData

class TrackInfo(val rendererIndex: Int, val group: TrackGroupData, val trackIndex: Int, val parameters: TrackParameters, val support: Int)

interface TrackInfoFactory {
    fun create(width: Int, group: TrackGroupData, rotationDegrees: IntArray): ImmutableSequence
}

class TrackParameters
