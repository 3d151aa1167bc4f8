// Stand-in for an image loader's asset model loader: file:///android_asset/ URIs.
package loaders;

import android.content.res.AssetManager;
import android.net.Uri;

import fetchers.Loader;

public final class AssetHandler implements Adapter {
    private final AssetManager assetManager;
    private final Callback factory;

    public AssetHandler(AssetManager assetManager, Callback factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public Loader build(Uri model) {
        return factory.createAssetLoader(assetManager, model.getPath().substring("/android_asset/".length()));
    }
}
