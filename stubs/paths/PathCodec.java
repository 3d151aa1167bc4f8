// Stand-in for okio's path parsing: reads a buffer's text as a path.
package paths;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import bytes.FilePath;
import bytes.ImmutableBytes;
import bytes.WriteBuffer;

public final class PathCodec {
    /**
     * Drops empty and "." segments. With normalize, ".." removes the segment before it, or is
     * dropped at the root; without it, ".." is kept.
     */
    public static FilePath toPath(WriteBuffer buffer, boolean normalize) {
        String text = buffer.toString(StandardCharsets.UTF_8);
        int slash = text.indexOf('/');
        int backslash = text.indexOf('\\');
        String separator = slash < 0 && backslash < 0 ? FilePath.DIRECTORY_SEPARATOR
                : backslash < 0 || (slash >= 0 && slash < backslash) ? "/" : "\\";
        boolean absolute = text.startsWith("/") || text.startsWith("\\");
        List<String> parts = new ArrayList<>();
        for (String part : text.split("[/\\\\]")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (normalize && part.equals("..")) {
                int last = parts.size() - 1;
                if (last >= 0 && !parts.get(last).equals("..")) {
                    parts.remove(last);
                    continue;
                }
                if (absolute) {
                    continue;
                }
            }
            parts.add(part);
        }
        String path = (absolute ? separator : "") + String.join(separator, parts);
        ImmutableBytes bytes = new ImmutableBytes((path = path.isEmpty() ? "." : path).getBytes(StandardCharsets.UTF_8));
        bytes.utf8 = path;
        return new FilePath(bytes);
    }
}
