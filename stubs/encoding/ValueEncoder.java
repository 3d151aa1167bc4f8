// Stand-in for an encoder that writes a value to a byte sink.
package encoding;

import support.ByteSink;

public interface ValueEncoder {
    int encode(ByteSink sink, int length, Object value, int offset);
}
