// Stand-in for merged library helpers chosen by kind: 12 scores font resource entries, 27 opens data URIs.
package factory;

import android.util.Base64;

import fontresources.FontFileEntry;
import typeface.FontScorer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

public final class ObjectFactory implements FontScorer {
    private final int kind;

    public ObjectFactory(Object owner, int kind) {
        this.kind = kind;
    }

    @Override
    public int getWeight(Object entry) {
        return ((FontFileEntry) entry).weight;
    }

    @Override
    public boolean isItalic(Object entry) {
        return ((FontFileEntry) entry).italic;
    }

    /** The bytes of a data: URI, base64 or percent-encoded. */
    public InputStream open(String url) throws IOException {
        int comma = url.indexOf(',');
        if (!url.startsWith("data:") || comma < 0) {
            throw new IOException("Not a valid data URI");
        }
        String data = url.substring(comma + 1);
        byte[] bytes = url.substring(0, comma).endsWith(";base64")
                ? Base64.decode(data, Base64.DEFAULT) : URLDecoder.decode(data, "UTF-8").getBytes("UTF-8");
        return new ByteArrayInputStream(bytes);
    }
}
