// Stands in for the Kotlin runtime's lambda base class under its R8 name.
package kotlin.jvm.internal;

public abstract class l_2 extends Lambda<kotlin.Unit> {
  public l_2(int arity) {
    super(arity);
  }
}
