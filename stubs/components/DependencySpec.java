// Stands in for the components library's dependency of a component.
package components;

public final class DependencySpec {
  public final Class type;

  private DependencySpec(Class type) {
    this.type = type;
  }

  public static DependencySpec required(Class type) {
    return new DependencySpec(type);
  }
}
