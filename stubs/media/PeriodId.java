// Stand-in for the media player's period id (type only).
package media;

public class PeriodId {
}
