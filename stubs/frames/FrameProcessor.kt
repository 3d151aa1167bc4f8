// Stands in for a camera frame processor (type only).
package frames

class FrameProcessor
