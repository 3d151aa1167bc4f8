// Stands in for the media library's loader that asks to continue loading.
package media;

public interface LoadableSource {}
