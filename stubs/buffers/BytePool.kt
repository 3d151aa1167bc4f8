// Stands in for the image loader's byte-array pool.
package buffers

class BytePool
