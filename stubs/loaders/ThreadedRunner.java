// Stand-in for an image loader's data URI model loader: its fetcher opens the URI through the opener.
package loaders;

import android.net.Uri;

import factory.ObjectFactory;
import fetchers.Loader;

public final class ThreadedRunner implements Adapter {
    private final ObjectFactory opener;

    public ThreadedRunner(ObjectFactory opener, int kind) {
        this.opener = opener;
    }

    @Override
    public Loader build(Uri model) {
        return () -> opener.open(model.toString());
    }
}
