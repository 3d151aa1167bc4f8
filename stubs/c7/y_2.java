// Stand-in for the media player's codec list.
package c7;

public interface y_2 {
    boolean x();
}
