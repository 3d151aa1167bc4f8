// Stands in for the media library's group of tracks.
package tracks;

public class TrackGroup {}
