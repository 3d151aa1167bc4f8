// Stands in for the camera library's zoom controller.
package zoom;

public class ZoomEnforceController {}
