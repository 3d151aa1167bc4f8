// Stands in for the image library's asset URI loader.
package loader;

import android.content.res.AssetManager;

import handlers.Handler2;

public class AssetHandler implements Adapter {
  public final AssetManager assetManager;
  public final Handler2 fetcherFactory;

  public AssetHandler(AssetManager assetManager, Handler2 fetcherFactory) {
    this.assetManager = assetManager;
    this.fetcherFactory = fetcherFactory;
  }
}
