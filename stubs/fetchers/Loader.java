// Stand-in for an image loader's data fetcher.
package fetchers;

import java.io.IOException;
import java.io.InputStream;

public interface Loader {
    InputStream open() throws IOException;
}
