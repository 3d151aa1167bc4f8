// Stand-in for okio's Path: a file system path held as its UTF-8 bytes.
package bytes;

import java.io.File;

public final class FilePath {
    public static final String DIRECTORY_SEPARATOR = File.separator;

    public final ImmutableBytes bytes;

    public FilePath(ImmutableBytes bytes) {
        this.bytes = bytes;
    }
}
