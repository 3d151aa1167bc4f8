// Stands in for the image library's loader registry: the loader from a model type to a data type.
package loader;

public interface Request {
  Adapter build(Class modelClass, Class dataClass);
}
