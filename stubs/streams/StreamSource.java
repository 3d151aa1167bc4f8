// Stand-in for a source of input streams.
package streams;

import java.io.InputStream;

public interface StreamSource {
    InputStream next();
}
