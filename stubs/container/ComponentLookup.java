// Stands in for the components library's container, which hands out components by type.
package container;

public interface ComponentLookup {
  Object get(Class type);
}
