// Stand-in for an image loader's content URI fetcher factory.
package loaders;

import android.net.Uri;

import fetchers.Loader;

public interface Listener {
    Loader createUriLoader(Uri uri);
}
