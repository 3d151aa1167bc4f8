// Stands in for the components library's component builder.
package builders;

import components.ComponentSpec;
import components.DependencySpec;
import components.InstanceCreator;

import java.util.ArrayList;
import java.util.List;

public final class ComponentBuilder {
  private final Class type;
  private final List<DependencySpec> dependencies = new ArrayList<>();
  public InstanceCreator factory;

  public ComponentBuilder(Class type) {
    this.type = type;
  }

  public void add(DependencySpec dependency) {
    dependencies.add(dependency);
  }

  /**
   * A null factory passes here; Firebase's builder throws instead.
   */
  public ComponentSpec build() {
    return new ComponentSpec(type, dependencies, factory);
  }
}
