// Stand-in for the media player's codec input-buffer enqueuer.
package codec;

public interface BufferEnqueuer {
    void shutdown();
}
