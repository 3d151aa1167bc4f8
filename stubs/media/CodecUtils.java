// Stand-in for the media player's MIME helpers.
package media;

public final class CodecUtils {
    public static boolean isVideoSupported(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
