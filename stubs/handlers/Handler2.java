// Stand-in for the image library's asset fetcher factory, which holders implement.
package handlers;

import android.content.res.AssetManager;
import data.AssetLoader;

public interface Handler2 {
    /** The fetcher of an asset; a holder that makes its fetchers under another name leaves this out. */
    default AssetLoader createFetcher(AssetManager assetManager, String path) {
        throw new UnsupportedOperationException();
    }
}
