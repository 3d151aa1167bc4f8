// Stands in for CameraX's async transform step.
package async;

public interface AsyncTransform {
    Object transform(Object input);
}
