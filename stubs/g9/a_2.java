// Stands in for a media library listener that takes an int event under its R8 name.
package g9;

public interface a_2 {
  void D(int event);
}
