// Stands in for the media library's continue-loading callback.
package media;

public interface LoadCallback {
  void onContinueLoading(LoadableSource source);
}
