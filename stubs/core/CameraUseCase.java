// Stands in for the camera library's use-case class, the target class of a use-case config.
package core;

public class CameraUseCase {}
