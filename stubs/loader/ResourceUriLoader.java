// Stands in for the image library's resource loader, which hands resource URIs to a URI loader.
package loader;

import android.content.res.Resources;

public class ResourceUriLoader implements Adapter {
  public final Resources resources;
  public final Adapter uriLoader;

  public ResourceUriLoader(Resources resources, Adapter uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }
}
