// Stands in for Compose's disposable-effect result.
package runtime;

public interface EffectResult {
    void dispose();
}
