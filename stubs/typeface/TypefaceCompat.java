// Stand-in for font compat's entry point: its implementation, its typeface cache and the cache key.
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.tagged.TaggedHolder;

import java.util.concurrent.ConcurrentHashMap;

public final class TypefaceCompat {
    public static final TaggedHolder impl = new TaggedHolder(new ConcurrentHashMap<>(), 8);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
