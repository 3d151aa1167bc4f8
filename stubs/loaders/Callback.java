// Stand-in for an image loader's asset fetcher factory.
package loaders;

import android.content.res.AssetManager;

import fetchers.AssetLoader;

public interface Callback {
    AssetLoader createAssetLoader(AssetManager assetManager, String path);
}
