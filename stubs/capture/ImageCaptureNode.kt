// Stands in for CameraX's capture node: the request in progress.
package capture

class ImageCaptureNode(var currentRequest: Any?)
