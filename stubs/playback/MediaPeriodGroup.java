// Stands in for the media library's merged media period: its wrappers and the preparations pending.
package playback;

import media.LoadableSource;
import media.TrackGroups;

public class MediaPeriodGroup implements LoadableSource {
  public final PeriodCallback callback;
  public final StreamWrapper[] wrappers;
  public int pendingPreparations;
  public TrackGroups trackGroups;

  public MediaPeriodGroup(PeriodCallback callback, StreamWrapper[] wrappers) {
    this.callback = callback;
    this.wrappers = wrappers;
    this.pendingPreparations = wrappers.length;
  }
}
