// Stands in for Compose's disposable-effect scope.
package runtime;

public class EffectScope {
}
