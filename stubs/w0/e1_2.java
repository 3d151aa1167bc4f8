// Stands in for Compose animation's RepeatMode.
package w0;

public enum e1_2 { Restart, Reverse }
