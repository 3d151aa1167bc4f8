// Stand-in for an image loader's asset fetcher.
package fetchers;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoader implements Loader {
    private final AssetManager assetManager;
    private final String path;

    public AssetLoader(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
    }

    @Override
    public InputStream open() throws IOException {
        return assetManager.open(path);
    }
}
