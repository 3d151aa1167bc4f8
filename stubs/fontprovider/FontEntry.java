// Stand-in for a font that a fonts provider returned: where it is, its weight and italic bit.
package fontprovider;

import android.net.Uri;

public final class FontEntry {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontEntry(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
