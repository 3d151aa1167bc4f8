// Stands in for the injection library's instance factory.
package inject;

public interface InstanceFactory {
  Object get();
}
