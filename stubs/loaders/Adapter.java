// Stand-in for an image loader's model loader: builds the fetcher for a model URI.
package loaders;

import android.net.Uri;

import fetchers.Loader;

public interface Adapter {
    Loader build(Uri model);
}
