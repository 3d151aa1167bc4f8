// Stands in for the holder of an image pipeline job.
package jobs

class PipelineHolder(@JvmField val pipeline: Any?)
