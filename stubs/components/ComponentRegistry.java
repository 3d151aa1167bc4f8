// Stands in for the components library's runtime: given instances, and components made once each.
package components;

import container.ComponentLookup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ComponentRegistry implements ComponentLookup {
  private final Map<Class, Object> instances;
  private final Map<Class, ComponentSpec> components = new HashMap<>();

  public ComponentRegistry(Map<Class, Object> instances, List<ComponentSpec> components) {
    this.instances = new HashMap<>(instances);
    for (ComponentSpec component : components) {
      this.components.put(component.type, component);
    }
  }

  @Override
  public synchronized Object get(Class type) {
    Object instance = instances.get(type);
    ComponentSpec component = components.get(type);
    if (instance == null && component != null) {
      for (DependencySpec dependency : component.dependencies) {
        // A missing dependency shows up only on the first get, unlike the components library's
        // runtime, which rejects missing and cyclic dependencies when it is built.
        if (get(dependency.type) == null) {
          throw new IllegalStateException(
              "Unsatisfied dependency " + dependency.type.getName() + " of " + type.getName());
        }
      }
      instance = component.factory.create(this);
      instances.put(type, instance);
    }
    return instance;
  }
}
