// Stand-in for the Kotlin runtime's function marker interface.
package lambda;

public interface FunctionBase {
}
