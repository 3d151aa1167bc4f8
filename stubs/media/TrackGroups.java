// Stands in for the media library's track group array.
package media;

import tracks.TrackGroup;

public final class TrackGroups {
  public final int length;
  private final TrackGroup[] groups;

  public TrackGroups(TrackGroup[] groups) {
    this.groups = groups;
    this.length = groups.length;
  }

  public TrackGroup get(int index) {
    return groups[index];
  }
}
