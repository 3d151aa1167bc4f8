// Stands in for the image library's model loader factory.
package loader;

public interface Listener {
  Adapter build(Request request);
}
