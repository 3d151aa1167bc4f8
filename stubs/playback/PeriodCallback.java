// Stands in for the media library's media-period callback.
package playback;

import media.LoadCallback;

public interface PeriodCallback extends LoadCallback {
  void onPrepared(MediaPeriodGroup group);
}
