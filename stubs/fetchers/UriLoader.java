// Stand-in for an image loader's content URI fetcher.
package fetchers;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class UriLoader implements Loader {
    private final ContentResolver resolver;
    private final Uri uri;

    public UriLoader(int kind, ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public InputStream open() throws IOException {
        return resolver.openInputStream(uri);
    }
}
