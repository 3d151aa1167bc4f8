// Stands in for CameraX's async function step.
package arch;

public interface ValueFunction {
    future.ListenableResult apply(Object input);
}
