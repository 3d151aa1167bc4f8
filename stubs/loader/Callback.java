// Stands in for the image library's model loader factory of another model type.
package loader;

public interface Callback {
  Adapter build(Request request);
}
