// Stand-in for the web asset loader's (path, handler) entry.
package entries;

import webassets.PathHandler;

public class FieldEntry {
    public final String path;
    public final PathHandler handler;

    public FieldEntry(String path, PathHandler handler) {
        this.path = path;
        this.handler = handler;
    }
}
