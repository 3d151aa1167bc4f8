// Stands in for the image library's data rewinder.
package data;

public interface Rewinder {
  Object getData();

  void cleanup();
}
