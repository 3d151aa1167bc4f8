// Stands in for the media player's subtitle cue group.
package subtitles;

public class SubtitleGroup {
}
