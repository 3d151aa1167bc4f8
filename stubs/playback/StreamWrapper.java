// Stands in for the media library's sample stream wrapper: its track groups once prepared.
package playback;

import media.TrackGroups;

public class StreamWrapper {
  public TrackGroups trackGroups;

  public void assertPrepared() {
    if (trackGroups == null) {
      throw new IllegalStateException();
    }
  }
}
