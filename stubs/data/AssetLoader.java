// Stands in for the image library's asset fetcher: an asset path to open from an asset manager.
package data;

import android.content.res.AssetManager;

public class AssetLoader {
  public final AssetManager assetManager;
  public final String path;
  public final int kind;

  public AssetLoader(AssetManager assetManager, String path, int kind) {
    this.assetManager = assetManager;
    this.path = path;
    this.kind = kind;
  }
}
