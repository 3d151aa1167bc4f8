// Stands in for the components library's component: its type, dependencies and factory.
package components;

import builders.ComponentBuilder;

import java.util.List;

public final class ComponentSpec {
  public final Class type;
  public final List<DependencySpec> dependencies;
  public final InstanceCreator factory;

  public ComponentSpec(Class type, List<DependencySpec> dependencies, InstanceCreator factory) {
    this.type = type;
    this.dependencies = dependencies;
    this.factory = factory;
  }

  public static ComponentBuilder builder(Class type) {
    return new ComponentBuilder(type);
  }
}
