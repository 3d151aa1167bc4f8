// Stands in for the injection library's generated factory: the seven providers it builds from.
package inject;

public final class ComponentLookup {
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final Object seventh;

  public ComponentLookup(Object first, Object second, Object third, Object fourth, Object fifth,
      Object sixth, Object seventh) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.seventh = seventh;
  }
}
