// Stand-in for a holder of queued input streams.
package streams;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public class StreamHolder {
    public final Queue<InputStream> queue = new ArrayDeque<>();
}
