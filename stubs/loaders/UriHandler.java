// Stand-in for an image loader's content URI model loader.
package loaders;

import android.net.Uri;

import fetchers.Loader;

public final class UriHandler implements Adapter {
    private final Listener factory;

    public UriHandler(Listener factory) {
        this.factory = factory;
    }

    @Override
    public Loader build(Uri model) {
        return factory.createUriLoader(model);
    }
}
